/*
 * Callback for an impression request. Success keeps the base handler. Failure runs the base
 * handler, then reports the impression data map followed by "Failure" through
 * AppUtils.logException.
 */
package com.miretix;

import java.util.HashMap;

public final class ImpressionCallback extends ApiCallback {
    public final HashMap impressionData;

    public ImpressionCallback(HashMap impressionData) {
        this.impressionData = impressionData;
    }

    @Override
    public void onFailure(int errorCode, String errorDetails, Throwable throwable) {
        super.onFailure(errorCode, errorDetails, throwable);
        AppUtils.logException(
                mireTix.appContext,
                impressionData + "Failure",
                "NotificationEventManager",
                "impressionNotification"
        );
    }
}

/*
 * Base callback for API results; both default handlers only call Logger.log, which discards every
 * message.
 */
package com.miretix;

public abstract class ApiCallback {
    public void onSuccess(String result) {
        Logger.log(3, "mireTix", "API SUCCESS");
    }

    public void onFailure(int errorCode, String errorDetails, Throwable throwable) {
        Logger.log(2, "mireTix", "API FAILURE" + errorDetails);
    }
}

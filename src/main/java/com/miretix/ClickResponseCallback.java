/*
 * Extends the default callback for click pings. A failure still runs the parent's handling, then
 * writes the request's params to the debug log.
 */
package com.miretix;

import java.util.Map;

/** Answer to a click ping; a failed ping is logged to the debug file. */
public final class ClickResponseCallback extends ApiCallback {
    public final ClickTrackingTask task;
    public final PreferenceUtil preferences;
    public final Map<String, String> params;

    public ClickResponseCallback(ClickTrackingTask task, PreferenceUtil preferences, Map<String, String> params) {
        this.task = task;
        this.preferences = preferences;
        this.params = params;
    }

    @Override
    public void onFailure(int errorCode, String errorDetails, Throwable throwable) {
        super.onFailure(errorCode, errorDetails, throwable);
        // The write is started without waiting for it, so onFailure returns at once.
        DebugLogFiles.writeDebugLogAsync(task.context, params.toString(), "clickFailure");
    }
}

package com.miretix;

public final class OutbrainViewedCallback extends ApiCallback {
    /**
     * Logs the response received from the API.
     *
     * @param response The API response as a string.
     */
    @Override
    public final void onSuccess(String response) {
        // Base handling runs first; this override only adds the INFO log of the raw response.
        super.onSuccess(response);
        mireTix.log(LogLevel.INFO, "mireTix", "[onViewed]:-> " + response, "outbrainOnViewed");
    }
}

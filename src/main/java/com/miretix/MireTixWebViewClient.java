/*
 * WebViewClient that leaves every URL load to the WebView: shouldOverrideUrlLoading returns false
 * after a log call that Logger discards.
 */
package com.miretix;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class MireTixWebViewClient extends WebViewClient {

    private static final String TAG = "WebViewClient";
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.log(3, "mireTix", TAG + ": shouldOverrideUrlLoading");
        return false;
    }
}

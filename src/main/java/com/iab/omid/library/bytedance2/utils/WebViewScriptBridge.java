/*
 * Instance wrapper that forwards script injection into a WebView to OmidJsInjector, either plainly
 * or with an allowed-origin set and a result callback.
 */
package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import java.util.Set;

import webscript.OmidJsInjector;

public class WebViewScriptBridge {

    public void injectScript(WebView webView, String script) {
        OmidJsInjector.inject(webView, script);
    }

    public void injectScriptWithCallback(WebView webView, String script, Set<String> allowedOrigins, OmidJsInjector.JsResultCallback callback) {
        OmidJsInjector.injectWithCallback(webView, script, allowedOrigins, callback);
    }
}

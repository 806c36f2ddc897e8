package com.iab.omid.library.inmobi.utils;

import android.webkit.WebView;

import java.util.Set;

import webscript.OmidJsInjector;

/**
 * Thin instance wrapper that forwards both calls unchanged to the static OmidJsInjector methods.
 */
public class WebViewScriptBridge {

    public void injectScript(WebView webView, String str) {
        OmidJsInjector.inject(webView, str);
    }

    public void injectScriptWithCallback(WebView webView, String str, Set<String> set, OmidJsInjector.JsResultCallback jsResultCallback) {
        OmidJsInjector.injectWithCallback(webView, str, set, jsResultCallback);
    }
}

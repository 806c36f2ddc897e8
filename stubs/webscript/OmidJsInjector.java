// Stand-in for the OMID ad-measurement SDK's script injector (not served): runs the script in the WebView; see README.
package webscript;

import android.webkit.WebView;

import java.util.Set;

public final class OmidJsInjector {
    public interface JsResultCallback {
        void onResult(String result);
    }

    private OmidJsInjector() {
    }

    public static void inject(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    /** The origins are not checked here: the script runs in the page loaded now. */
    public static void injectWithCallback(WebView webView, String script, Set<String> allowedOrigins, JsResultCallback callback) {
        webView.evaluateJavascript(script, callback == null ? null : callback::onResult);
    }
}

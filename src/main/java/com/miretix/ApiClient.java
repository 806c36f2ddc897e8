/*
 * Sends form POSTs through one shared OkHttp client and reports each result to the given callback.
 * resolve rewrites requests for the server's domain to the configured base. The host's first label
 * and the URL path become a path relative to that base.
 */
package com.miretix;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form data to the SDK's server and reports the answer to an {@link ApiCallback}. URLs on
 * the server's domain (notify-api.example) are sent to the base URL setting miretix_api_base.
 */
public abstract class ApiClient {
    /** Null until first use, then the miretix_api_base setting; a test may point it elsewhere. */
    public static String baseUrl;
    static final OkHttpClient client = new OkHttpClient();

    static String resolve(Context context, String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        // Unparseable URLs and other hosts pass through unchanged.
        if (parsed == null || !parsed.host().endsWith("notify-api.example")) return url;
        if (baseUrl == null) baseUrl = context.getString(R.string.miretix_api_base);
        // For a host whose first label is med and a path of /mediation, this gives med/mediation.
        // The relative resolve replaces the base's last segment unless the base ends with a slash.
        String path = parsed.host().substring(0, parsed.host().indexOf('.')) + parsed.encodedPath();
        return HttpUrl.get(baseUrl).resolve(path).toString();
    }

    public static void sendRequest(String url, Map<String, String> params, Map<String, String> headers, ApiCallback callback) {
        try {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are sent as empty fields.
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            Request.Builder request = new Request.Builder().url(resolve(mireTix.appContext, url)).post(body.build());
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) request.header(e.getKey(), e.getValue());
            }
            // enqueue returns at once, and both callbacks run on OkHttp's worker thread, not the
            // caller's.
            client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures use code -1, as does the catch below for errors while
                    // building the request, such as a bad base URL.
                    callback.onFailure(-1, e.toString(), e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) callback.onSuccess(text);
                    else callback.onFailure(response.code(), text, null);
                }
            });
        } catch (Exception e) {
            callback.onFailure(-1, e.toString(), e);
        }
    }
}

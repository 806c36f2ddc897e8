/*
 * Downloads the banner and icon bitmaps a payload names on a new thread and stores them on the
 * payload. It then posts the render runnable to the given handler, so rendering runs on that
 * handler's thread. A missing or failing image leaves its bitmap null and does not stop the
 * render.
 */
package com.miretix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.InputStream;
import java.net.URL;

/** Fetches a payload's images off the main thread, then hands the render to the handler. */
public final class NotificationExecutor {
    private final Context context;

    public NotificationExecutor(Context context) {
        this.context = context;
    }

    public void executeAsync(Payload payload, Handler handler, Runnable render) {
        new Thread(() -> {
            payload.setBannerBitmap(fetch(payload.getImageUrl()));
            payload.setIconBitmap(fetch(payload.getIconUrl()));
            // Posted only after both fetches, so the render sees both bitmaps set or null.
            handler.post(render);
        }).start();
    }

    private Bitmap fetch(String url) {
        if (url == null || url.isEmpty()) return null;
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            AppUtils.logException(context, e.toString(), "NotificationExecutor", "fetch");
            return null;
        }
    }
}

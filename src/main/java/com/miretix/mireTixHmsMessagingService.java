/*
 * Receives HMS push messages and token updates. Each message's data map is copied into a Bundle
 * and handed to NotificationWorkScheduler; a rejected payload is logged. New tokens are stored
 * under "hms_token", which UserPropertyManager uses as its fallback token, and are then passed to
 * TokenUpdateListener.
 */
package com.miretix;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class mireTixHmsMessagingService extends HmsMessageService{

    /**
     * A single thread handles the messages one at a time in arrival order, off the callback
     * thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final String payloadErrorMessage = "Payload Error";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        executor.execute(() -> {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> e : message.getDataOfMap().entrySet()) bundle.putString(e.getKey(), e.getValue());
            if (!NotificationWorkScheduler.enqueueNotificationProcessing(this, bundle)) {
                AppUtils.logException(this, payloadErrorMessage, "mireTixHmsMessagingService", "onMessageReceived");
            }
        });
    }

    @Override
    public void onNewToken(String token) {
        // The token is saved before the listener is notified.
        PreferenceUtil.getInstance(this).setStringData("hms_token", token);
        new TokenUpdateListener(this).onTokenReceived(token);
    }

}

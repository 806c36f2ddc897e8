/*
 * Queues incoming push messages for background handling through WorkManager and schedules a
 * delayed cleanup job. enqueueNotificationProcessing converts the push bundle to JSON and drops
 * repeats by message id, using NotificationWorkManagerOSProcessor's shared processedMessageIds
 * map. It then enqueues a one-shot NotificationWorkManagerOSProcessor request carrying the
 * payload, the id and the restore flag. scheduleDuplicateIdCleanup enqueues
 * NotificationIdsProcessorManager after a fixed delay.
 */
package com.miretix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.miretix.fcmreceiver.NotificationIdsProcessorManager;
import com.miretix.fcmreceiver.NotificationWorkManagerOSProcessor;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class NotificationWorkScheduler {

    public static boolean enqueueNotificationProcessing(Context context, Bundle fcmBundle) {
        // isRestoring is read once, before any other work, and travels into the work input as
        // is_restored.
        boolean isRestoration = NotificationWorkManagerOSProcessor.isRestoring;
        try {
            JSONObject fcmPayloadJson = new JSONObject(AppUtils.bundleToJson(context, fcmBundle));

            String messageId = fcmBundle.getString("message_ids");
            // A bundle without message_ids returns false, and nothing is recorded or queued.
            if (messageId == null) {
                return false;
            }

            if (!TextUtils.isEmpty(messageId)) {
                // A repeated id returns true without queuing again, so the caller treats it as
                // already handled.
                if (NotificationWorkManagerOSProcessor.processedMessageIds.containsKey(messageId)) {
                    return true;
                }
                // The id is recorded before queuing; a failure below forgets it again, so a second
                // delivery of the same id is taken.
                NotificationWorkManagerOSProcessor.processedMessageIds.put(messageId, true);
            }

            Data data = new Data.Builder()
                    .putString("jsonPayload", fcmPayloadJson.toString())
                    .putString("message_ids", messageId)
                    .putBoolean("is_restored", isRestoration)
                    .build();
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorkManagerOSProcessor.class)
                    .setInputData(data).setInitialDelay(0L, TimeUnit.SECONDS)
                    .build();
            // An empty id gets the request's own id as its work name, so it shares none.
          WorkManager.getInstance(context).enqueueUniqueWork(TextUtils.isEmpty(messageId) ? workRequest.getStringId() : messageId, ExistingWorkPolicy.KEEP, workRequest);
            return true;

        } catch (Exception e) {
            // String.valueOf passes the text "null" to remove, rather than a null key, when the
            // bundle has no id.
            NotificationWorkManagerOSProcessor.processedMessageIds.remove(String.valueOf(fcmBundle.getString("message_ids")));
            AppUtils.logException(context, e.toString(), "NotificationWorkManager", "notificationsEnqueueProcessing");
        }
        return false;
    }


    public static void scheduleDuplicateIdCleanup(Context context) {
        try {

            // 300 * 60000 ms is 18,000,000 ms, a five-hour delay. Because this is a plain enqueue,
            // every call adds another cleanup request.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationIdsProcessorManager.class).setInitialDelay(300 * 60000, TimeUnit.MILLISECONDS).build();

            WorkManager.getInstance(context).enqueue(workRequest);
        } catch (Exception e) {
          AppUtils.logException(context, e.toString(),"NotificationIdsProcessorManager", "DuplicateNotificationId");
        }
    }
}

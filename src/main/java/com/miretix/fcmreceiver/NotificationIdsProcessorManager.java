/*
 * Empties the shared map of processed message ids, so an id seen before can be shown again. The
 * work always reports success.
 */
package com.miretix.fcmreceiver;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** Forgets the message ids seen so far (scheduled five hours after a first push). */
public class NotificationIdsProcessorManager extends Worker {
    public NotificationIdsProcessorManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        NotificationWorkManagerOSProcessor.processedMessageIds.clear();
        return Result.success();
    }
}

/*
 * A WorkManager worker that builds a Payload from its jsonPayload input and hands it to
 * NotificationRenderer. It owns the process-wide id map that the cleanup worker empties. Any
 * exception, including missing or invalid JSON input, is logged and the work fails with no retry.
 */
package com.miretix.fcmreceiver;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.miretix.AppUtils;
import com.miretix.NotificationRenderer;
import com.miretix.NotificationWorkScheduler;
import com.miretix.Payload;
import com.miretix.mireTix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** Renders one queued push (NotificationWorkScheduler). */
public class NotificationWorkManagerOSProcessor extends Worker {
    public static boolean isRestoring = false;
    /** Message ids already queued, so a push delivered twice shows once; cleared every five hours. */
    public static final Map<String, Boolean> processedMessageIds = new ConcurrentHashMap<>();

    public NotificationWorkManagerOSProcessor(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Filled from the worker's context when still null, so the renderer and its helpers
            // have a context to use.
            if (mireTix.appContext == null) mireTix.appContext = getApplicationContext();
            NotificationRenderer.show(new Payload(new JSONObject(getInputData().getString("jsonPayload"))));
            // Scheduling only when the map holds exactly one id requests the cleanup once per
            // filling of the map, not on every push.
            if (processedMessageIds.size() == 1) NotificationWorkScheduler.scheduleDuplicateIdCleanup(getApplicationContext());
            return Result.success();
        } catch (Exception e) {
            AppUtils.logException(getApplicationContext(), e.toString(), "NotificationWorkManagerOSProcessor", "doWork");
            return Result.failure();
        }
    }
}

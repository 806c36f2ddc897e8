/*
 * Posts a single after-call notification and builds the intent that a tap on it launches.
 * showNotification creates the channel, asks createAfterCallIntent for a target, wraps that target
 * in a PendingIntent and posts the result under a fixed ID. Because the ID is fixed, each call
 * replaces the previous notification, and cancelNotification removes it. Whether overlay
 * permission is granted decides the target activity, the title, whether body text appears and
 * whether the notification can be cleared. The choice between popup and full screen is read from
 * AfterCallPrefManager, which must be initialised first.
 */
package app.aftercall

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import resources.R
import com.google.gson.Gson
import com.soltetix.textsms.messaging.feature.aftercall.data.model.CallInfo
import androidx.core.app.NotificationCompat

/**
 * Utility class for showing after call notifications
 */
class AfterCallNotifier {

    companion object {

        private const val NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "aftercall_channel"

    }

    /**
     * The channel ID must match the one given to the builder in showNotification, because on
     * Android 8 and later a notification posted to a channel that does not exist is not shown.
     */
    fun createChannel(context: Context) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            "After Call Notifications",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Notifications for after call activities"
            enableLights(true)
            lightColor = Color.YELLOW
            setShowBadge(false)
            setSound(null, null)
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

     /**
      * With overlay permission, the intent targets the popup or full-screen after-call activity
      * and carries the call as JSON under "call_info". Popup clears the whole task, while full
      * screen only clears activities above an existing instance. Without the permission, it falls
      * back to the app's launch intent, which is null when the package has no launcher entry.
      */
     fun createAfterCallIntent(context: Context, callInfo: CallInfo): Intent? {
      val canOverlay = Settings.canDrawOverlays(context)
      return if (canOverlay) {
        val activityClass = AfterCallPrefManager.getActivityClass()
        val isPopup = AfterCallPrefManager.isPopupView()
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or (
          if (isPopup) Intent.FLAG_ACTIVITY_CLEAR_TASK else Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        Intent(context, activityClass).apply {
          this.flags = flags
          putExtra("call_info", Gson().toJson(callInfo))
        }
      } else {
        val pm = context.packageManager
        pm.getLaunchIntentForPackage(context.packageName)?.apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
      }
    }

    /**
     * Show after call notification
     */
     fun showNotification(context: Context, callInfo: CallInfo) {
      try {
        // Without overlay permission a warning is posted; its tap opens the app to grant it.
        // Runs on every call. Recreating an existing channel ID keeps the user's changes to
        // importance and sound.
        createChannel(context)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any pending intent with the same target
        // and overwrites its extras with the newest call. A mutability flag is required when
        // targeting Android 12 and later.
        val flags =
          PendingIntent.FLAG_UPDATE_CURRENT or
            PendingIntent.FLAG_IMMUTABLE

        val pendingIntent =
          PendingIntent.getActivity(
            context,
            0,
            createAfterCallIntent(context, callInfo),
            flags
          )

        val packageManager = context.packageManager
        val appIcon =
          try {
            context.applicationInfo.icon
          } catch (e: Exception) {
            R.drawable.defaultIcon
          }

        val appName = context.applicationInfo.loadLabel(packageManager).toString()
        // When permission is granted, the notification shows only the title and can be cleared.
        // When it is not, it shows the warning title and the fix-it text and gets FLAG_NO_CLEAR,
        // so swipe and clear-all cannot dismiss it.
        val title =
          if (Settings.canDrawOverlays(context)) "See Call Information" else "⚠️ Caller ID Disabled"
        val content =
          "Tap to fix by giving $appName the ability to display over others apps"

        val builder =
          NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(appIcon)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setSilent(false)
            .setOnlyAlertOnce(false)
            .setContentIntent(pendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        if (!Settings.canDrawOverlays(context)) {
          builder.setContentText(content)
        }

        val notification = builder.build().apply {
          if (!Settings.canDrawOverlays(context)) {
            this.flags = this.flags or Notification.FLAG_NO_CLEAR
          }
        }

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
          .notify(NOTIFICATION_ID, notification)
      } catch (e: Exception) {
      }
    }




    /**
     * Every after-call notification uses the same ID, so this removes whichever one is currently
     * showing.
     */
    fun cancelNotification(context: Context) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NOTIFICATION_ID)
        } catch (e: Exception) {
            // Ignore notification cancellation errors
        }
    }
}

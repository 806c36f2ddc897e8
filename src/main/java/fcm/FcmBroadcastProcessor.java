/*
 * Delivers an incoming messaging Intent to the app's messaging service. process first rewrites a
 * base64 payload extra as bytes. startMessagingService then picks a route: a plain service start
 * through ServiceStarter, or sending the intent over a shared in-app service connection. On O and
 * later, background broadcasts for apps targeting O go straight to the connection, and a start
 * that fails with the illegal-state code falls back to it. Every path returns a Task whose result
 * is a ServiceStarter code.
 */
package fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.firebase.messaging.WithinAppServiceConnection;

import java.util.concurrent.Executor;

public class FcmBroadcastProcessor {
  /**
   * Guards the lazy creation of the static serviceConnection across threads.
   */
  public static final Object lock = new Object();
  public final Executor executor;

  public final Context context;

  public static WithinAppServiceConnection serviceConnection;

  public FcmBroadcastProcessor(Context context) {
    // Runs each task on the calling thread, so both Tasks steps in startMessagingService stay on whichever thread
    // called it.
    executor = Runnable::run;
    this.context = context;
  }

  public Task process(Intent intent) {
    // When present, the base64 payload is moved to a byte[] under "rawData" and the string extra
    // is dropped, so receivers see one form only.
    String base64RawData = intent.getStringExtra("gcm.rawData64");
    if (base64RawData != null) {
      // Base64.decode throws IllegalArgumentException on malformed input, so a bad payload fails
      // process before any service is reached.
      byte[] rawData = Base64.decode(base64RawData, Base64.DEFAULT);
      intent.putExtra("rawData", rawData);
      intent.removeExtra("gcm.rawData64");
    }
    return startMessagingService(context, intent);
  }

  public Task startMessagingService(Context context, Intent intent) {
    // Apps on O or later that target 26+ and lack FLAG_RECEIVER_FOREGROUND skip ServiceStarter and go straight to bindToMessagingService.
    boolean targetsO = PlatformVersion.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O;
    boolean isForegroundBroadcast = (intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0;
    // Example: targetSdkVersion 26 on an O device with no foreground flag goes to the connection.
    // The same broadcast with FLAG_RECEIVER_FOREGROUND still tries ServiceStarter first.
    if (targetsO && !isForegroundBroadcast) {
      return bindToMessagingService(context, intent, isForegroundBroadcast);
    }
    return Tasks.call(
                    executor,
                    () -> ServiceStarter.getInstance().startMessagingService(context, intent))
            .continueWithTask(
                    executor,
                    task -> {
                      // getResult rethrows any failure of the start call, which then fails the
                      // returned Task.
                      int resultCode = task.getResult();
                      // A 402 from ServiceStarter on O or later retries through bindToMessagingService, and the outcome of that
                      // retry is always reported as 403.
                      if (PlatformVersion.isAtLeastO() && resultCode == ServiceStarter.ERROR_ILLEGAL_STATE_EXCEPTION) {
                        return FcmBroadcastProcessor.bindToMessagingService(context, intent, isForegroundBroadcast).continueWith(Runnable::run, retried -> ServiceStarter.ERROR_ILLEGAL_STATE_EXCEPTION_FALLBACK_TO_BIND);
                      }
                      return task;
                    });
  }

  public static Task bindToMessagingService(Context context, Intent intent, boolean isForegroundBroadcast) {
    Log.isLoggable("FirebaseMessaging", Log.DEBUG);
    WithinAppServiceConnection messagingIntentReceiver = getServiceConnection(context, "com.google.firebase.MESSAGING_EVENT");
    // With the flag bit set, -1 is returned at once without waiting for the receiver.
    if (isForegroundBroadcast) {
      if (!ServiceStarter.getInstance().hasWakeLockPermission(context)) {
        messagingIntentReceiver.sendIntent(intent);
      } else {
        WakeLockHolder.sendWakefulServiceIntent(context, messagingIntentReceiver, intent);
      }
      return Tasks.forResult(ServiceStarter.SUCCESS);
    }
    // The mapping never reads the send result, so the task ends as SUCCESS once the send
    // completes, whether it succeeded or failed.
    return messagingIntentReceiver
            .sendIntent(intent)
            .continueWith(Runnable::run, sent -> ServiceStarter.SUCCESS);
  }

  public static WithinAppServiceConnection getServiceConnection(Context context, String action) {
    WithinAppServiceConnection connection;
    // Builds one shared connection under the lock; later calls get that instance even with another context
    // or action.
    synchronized (lock) {
      if (serviceConnection == null) {
        serviceConnection = new WithinAppServiceConnection(context, action);
      }
      connection = serviceConnection;
    }
    return connection;
  }
}

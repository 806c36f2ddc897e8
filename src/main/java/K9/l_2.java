package K9;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.firebase.messaging.WithinAppServiceConnection;

import java.util.concurrent.Executor;

public class l_2 {
  public static final Object c = new Object();
  public final Executor b;

  public final Context a;

  public static WithinAppServiceConnection d;

  public l_2(Context context) {
    // Runs each task on the calling thread, so both Tasks steps in h stay on whichever thread
    // called it.
    b = Runnable::run;
    this.a = context;
  }

  public Task g(Intent intent) {
    // When present, the base64 payload is moved to a byte[] under "rawData" and the string extra
    // is dropped, so receivers see one form only.
    String base64RawData = intent.getStringExtra("gcm.rawData64");
    if (base64RawData != null) {
      byte[] rawData = Base64.decode(base64RawData, 0);
      intent.putExtra("rawData", rawData);
      intent.removeExtra("gcm.rawData64");
    }
    return h(a, intent);
  }

  public Task h(Context context, Intent intent) {
    // Apps on O or later that target 26+ and lack bit 0x10000000 skip ServiceStarter and go straight to e.
    boolean targetsO = PlatformVersion.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= 26;
    boolean isOrderedBroadcast = (intent.getFlags() & 268435456) != 0;
    if (targetsO && !isOrderedBroadcast) {
      return e(context, intent, isOrderedBroadcast);
    }
    return Tasks.call(
                    b,
                    () -> ServiceStarter.getInstance().startMessagingService(context, intent))
            .continueWithTask(
                    b,
                    task -> {
                      int resultCode = task.getResult();
                      // A 402 from ServiceStarter on O or later retries through e, and the outcome of that
                      // retry is always reported as 403.
                      if (PlatformVersion.isAtLeastO() && resultCode == 402) {
                        return l_2.e(context, intent, isOrderedBroadcast).continueWith(Runnable::run, jsonObject -> 403);
                      }
                      return task;
                    });
  }

  public static Task e(Context context, Intent intent, boolean isOrderedBroadcast) {
    Log.isLoggable("FirebaseMessaging", 3);
    WithinAppServiceConnection messagingIntentReceiver = f(context, "com.google.firebase.MESSAGING_EVENT");
    // With the flag bit set, -1 is returned at once without waiting for the receiver.
    if (isOrderedBroadcast) {
      if (!ServiceStarter.getInstance().hasWakeLockPermission(context)) {
        messagingIntentReceiver.sendIntent(intent);
      } else {
        WakeLockHolder.sendWakefulServiceIntent(context, messagingIntentReceiver, intent);
      }
      return Tasks.forResult(-1);
    }
    return messagingIntentReceiver
            .sendIntent(intent)
            .continueWith(Runnable::run, jsonObject -> -1);
  }

  public static WithinAppServiceConnection f(Context context, String action) {
    WithinAppServiceConnection connection;
    // Builds one shared connection under lock c; later calls get that instance even with another context
    // or action.
    synchronized (c) {
      if (d == null) {
        d = new WithinAppServiceConnection(context, action);
      }
      connection = d;
    }
    return connection;
  }
}

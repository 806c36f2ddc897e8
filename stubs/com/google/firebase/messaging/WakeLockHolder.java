// Stand-in for Firebase Messaging's wake-lock holder: keeps a partial wake lock while the intent is handed over; see README.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class WakeLockHolder {
    private WakeLockHolder() {
    }

    public static void sendWakefulServiceIntent(Context context, WithinAppServiceConnection connection, Intent intent) {
        // Unlike the SDK, WAKE_LOCK is not checked first; without it, acquire throws.
        PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "firebase:wakeful");
        lock.acquire(60_000);
        connection.sendIntent(intent).addOnCompleteListener(Runnable::run, task -> lock.release());
    }
}

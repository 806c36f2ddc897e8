// Stand-in for Firebase Messaging's service starter: starts the app's messaging service with the push intent; see README.
package com.google.firebase.messaging;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ServiceStarter {
    private static final ServiceStarter instance = new ServiceStarter();

    public static ServiceStarter getInstance() {
        return instance;
    }

    /** -1 when the service was started, 402 when the host refuses a start from the background, 404 when no service answers. */
    public int startMessagingService(Context context, Intent intent) {
        Intent service = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        try {
            return context.startService(service) != null ? -1 : 404;
        } catch (IllegalStateException e) {
            return 402;
        }
    }

    public boolean hasWakeLockPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }
}

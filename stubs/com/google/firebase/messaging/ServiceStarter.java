// Stand-in for Firebase Messaging's service starter: starts the app's messaging service with the push intent; see README.
package com.google.firebase.messaging;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ServiceStarter {
    public static final int SUCCESS = -1;
    public static final int ERROR_ILLEGAL_STATE_EXCEPTION = 402;
    public static final int ERROR_ILLEGAL_STATE_EXCEPTION_FALLBACK_TO_BIND = 403;
    public static final int ERROR_NOT_FOUND = 404;

    private static final ServiceStarter instance = new ServiceStarter();

    public static ServiceStarter getInstance() {
        return instance;
    }

    /** -1 when the service was started, 402 when the host refuses a start from the background, 404 when no service answers. */
    public int startMessagingService(Context context, Intent intent) {
        Intent service = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // Only IllegalStateException is mapped; a SecurityException, which the SDK turns into a
        // code, escapes, and 403 is never returned.
        try {
            return context.startService(service) != null ? SUCCESS : ERROR_NOT_FOUND;
        } catch (IllegalStateException e) {
            return ERROR_ILLEGAL_STATE_EXCEPTION;
        }
    }

    public boolean hasWakeLockPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }
}

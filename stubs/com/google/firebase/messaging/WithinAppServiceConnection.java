// Stand-in for Firebase Messaging's in-app service connection: hands the intent to the app's messaging service; see README.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class WithinAppServiceConnection {
    private final Context context;
    private final String action;

    public WithinAppServiceConnection(Context context, String action) {
        this.context = context.getApplicationContext();
        this.action = action;
    }

    /** Starts the app's service for the action with the intent's extras; the task completes once it is handed over. */
    public Task<Void> sendIntent(Intent intent) {
        // Started, not bound like the SDK; the task completes now, not when handled.
        context.startService(new Intent(intent).setAction(action).setPackage(context.getPackageName()));
        return Tasks.forResult(null);
    }
}

// Stand-in for Firebase Messaging (no push service here): the token is made on the device; see README.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private static String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** A completed task holding this install's token, made once per process. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            // Not saved, unlike the SDK's token: every new process gets a different one.
            token = "fcm-" + UUID.randomUUID();
        }
        return Tasks.forResult(token);
    }
}

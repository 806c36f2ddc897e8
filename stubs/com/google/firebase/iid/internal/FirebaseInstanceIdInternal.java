// Stand-in for Firebase's instance-id interop (not served here): only the listener type that fcm.MessagingTokenListener implements; see README.
package com.google.firebase.iid.internal;

public interface FirebaseInstanceIdInternal {
    interface NewTokenListener {
    }
}

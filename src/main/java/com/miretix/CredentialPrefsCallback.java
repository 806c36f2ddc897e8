/*
 * Stores a Context and a PreferenceUtil given at construction for a credential manager callback
 * whose onResult and onError handlers take no action on the object they receive.
 */
package com.miretix;

import android.content.Context;

import androidx.credentials.CredentialManagerCallback;

public final class CredentialPrefsCallback implements CredentialManagerCallback {
    public final Context context;
    public final PreferenceUtil util;

    public CredentialPrefsCallback(Context context, EventListener  eventListener,PreferenceUtil util){
        this.context = context;
        this.util=util;

    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onError(Object e) {
    }
}

/*
 * Implemented by the app and called from mireTix.Builder.onTokenRegistered.
 */
package com.miretix;

/** Receives a push token, or null when none could be had. */
public interface TokenListener {
    void onTokenReceived(String token);
}

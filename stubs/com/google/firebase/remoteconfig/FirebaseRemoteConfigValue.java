// Stand-in for Firebase Remote Config (no server here): keeps the values served to it; see README.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}

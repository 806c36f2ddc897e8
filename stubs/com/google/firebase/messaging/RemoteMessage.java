// Stand-in for Firebase Messaging's message: the data a push carries, as the service hands it over; see README.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only google. keys drop here; the SDK also drops gcm. keys, from, collapse_key.
            if (value != null && !key.startsWith("google.")) data.put(key, value.toString());
        }
        return data;
    }

    public String getMessageId() {
        return bundle.getString("google.message_id");
    }
}

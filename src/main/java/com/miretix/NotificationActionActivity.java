/*
 * Has no UI of its own: it passes its launch intent to the receiver's shared handler and closes at
 * once.
 */
package com.miretix;

import android.app.Activity;
import android.os.Bundle;

/** From S on a push click must open an activity: this one hands it to NotificationActionReceiver. */
public class NotificationActionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationActionReceiver.handle(this, getIntent());
        finish();
    }
}

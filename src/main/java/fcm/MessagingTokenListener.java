/*
 * Acts as a FirebaseInstanceIdInternal new-token listener and keeps the FirebaseMessaging
 * reference passed to its constructor in a public final field.
 */
package fcm;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Holds the FirebaseMessaging instance it was built with.
 */
public final class MessagingTokenListener implements FirebaseInstanceIdInternal.NewTokenListener {
  public final FirebaseMessaging messaging;

  public MessagingTokenListener(FirebaseMessaging messaging) {
    this.messaging = messaging;
  }
}

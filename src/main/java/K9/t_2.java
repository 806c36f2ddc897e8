package K9;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Holds the FirebaseMessaging instance it was built with.
 */
public final class t_2 implements FirebaseInstanceIdInternal.NewTokenListener {
  public final FirebaseMessaging a;

  public t_2(FirebaseMessaging messaging) {
    this.a = messaging;
  }
}

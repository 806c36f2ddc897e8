package K9;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Holds the FirebaseMessaging instance it was built with.
 */
public final class t_2 implements o9.a_2.a_3 {
  public final FirebaseMessaging a;

  public t_2(FirebaseMessaging messaging) {
    this.a = messaging;
  }
}

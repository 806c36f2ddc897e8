/*
 * Returns the default Realm, calling Realm.init with the injected context on every call before
 * Realm.getDefaultInstance().
 */
package db

import android.content.Context
import io.realm.Realm
import javax.inject.Inject

/**
 * The messaging core's Realm store (MMS parts and their messages).
 */
class Database @Inject constructor(private val context: Context) {

    fun realm(): Realm {
        Realm.init(context)
        return Realm.getDefaultInstance()
    }

}

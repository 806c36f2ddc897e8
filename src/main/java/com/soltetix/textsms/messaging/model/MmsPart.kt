package com.soltetix.textsms.messaging.model

import android.net.Uri
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

/**
 * One part of an MMS (image, video, text ...), stored in Realm beside the message that holds it.
 */
open class MmsPart(
    @PrimaryKey var id: Long = 0,
    var type: String = ""
) : RealmObject() {

    /**
     * Realm fills this from Message.parts, so a part finds its messages without storing their ids.
     */
    @LinkingObjects("parts")
    val messages: RealmResults<Message>? = null

    /** The part's content in the system's MMS store. */
    val uri: Uri get() = Uri.parse("content://mms/part/$id")

}

/*
 * Realm model of one message, keyed by id. Every field has a default, which gives Realm the
 * no-argument constructor it needs.
 */
package com.soltetix.textsms.messaging.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Message(
    @PrimaryKey var id: Long = 0,
    var threadId: Long = 0,
    var address: String = "",
    var body: String = "",
    var date: Long = 0,
    var parts: RealmList<MmsPart> = RealmList()
) : RealmObject()

/*
 * Loads phone numbers and display names into an in-memory map, which stays empty until
 * syncContacts runs.
 */
package com.soltetix.textsms.messaging.repository

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import javax.inject.Inject

/**
 * Copies the device's contacts (phone number to name) for the messaging screens.
 */
open class SyncRepository @Inject constructor(private val context: Context) {

    var contacts: Map<String, String> = emptyMap()
        private set

    open fun syncContacts() {
        // Numbers are keyed exactly as stored, so two formats of one number are separate keys.
        // toMap keeps the last name seen for a repeated key, and a null cursor leaves the map
        // empty.
        contacts = context.contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME), null, null, null)
            ?.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toMap() }
            ?: emptyMap()
    }

}

package contactspicker

import com.soltetix.textsms.messaging.feature.contacts.Contact

/** The picker's state: the query, the contacts that match it, and the contact whose number is being chosen. */
data class ContactsState(
    val query: String = "",
    val contacts: List<Contact> = emptyList(),
    val contact: Contact? = null,
)

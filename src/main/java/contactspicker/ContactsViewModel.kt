/*
 * Every input updates one BehaviorSubject of ContactsState, which replays the latest state to the
 * view when it binds. Contacts are read from the phone table once, lazily, on the first filter,
 * and grouped by contact id. Every pick ends in finish, which clears the number prompt and hands
 * the view a copy of the contact with only the chosen number. Numbers chosen with Always are kept
 * in a private preferences file.
 */
package contactspicker

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import com.soltetix.textsms.messaging.feature.compose.editing.PhoneNumberAction
import com.soltetix.textsms.messaging.feature.contacts.Contact
import com.soltetix.textsms.messaging.feature.contacts.PhoneNumber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Lists the address book's contacts that match the query. A tapped contact with one number, or
 * with a number chosen "Always" before, is picked at once; otherwise its numbers are offered.
 */
class ContactsViewModel(private val context: Context) : ViewModel() {

    /**
     * Keys are contact ids as strings, and each value is the address of the chosen number.
     */
    private val defaults = context.getSharedPreferences("contact_default_numbers", Context.MODE_PRIVATE)
    private val disposables = CompositeDisposable()
    private val states = BehaviorSubject.createDefault(ContactsState())
    private val allContacts: List<Contact> by lazy { loadContacts() }
    private var selectedNumber: PhoneNumber? = null

    /**
     * The subject starts with a default state, so value is not null here.
     */
    private val state get() = states.value!!

    fun bindView(view: ContactsView) {
        // Clearing first means a rebind, such as after rotation, drops the old view's
        // subscriptions; the subject then replays the current state to the new view.
        disposables.clear()
        // Pressing Done on the keyboard picks the first match, and does nothing when there are no
        // matches.
        disposables.addAll(
            states.subscribe { view.render(it) },
            view.textChanges.subscribe { query -> states.onNext(state.copy(query = query.toString(), contacts = filter(query.toString()))) },
            view.cancelClicks.subscribe { view.clearText() },
            view.editorActions.filter { it == EditorInfo.IME_ACTION_DONE }
                .subscribe { state.contacts.firstOrNull()?.let { pick(view, it) } },
            view.contactClicks.subscribe { pick(view, it as Contact) },
            view.contactLongClicks.subscribe { offerNumbers(it as Contact) },
            view.selectedItemChanges.subscribe { selectedNumber = it as PhoneNumber },
            view.phoneNumberActionSubject.subscribe { action ->
                val contact = state.contact ?: return@subscribe
                // An action that arrives with no prompt open or no selected number is ignored.
                val number = selectedNumber ?: return@subscribe
                // Any action other than Always or Just once closes the prompt without picking.
                when (action) {
                    PhoneNumberAction.ALWAYS -> {
                        // The default is stored before finishing, so the next pick of this contact
                        // skips the prompt.
                        defaults.edit().putString(contact.id.toString(), number.address).apply()
                        finish(view, contact, number)
                    }
                    PhoneNumberAction.JUST_ONCE -> finish(view, contact, number)
                    else -> states.onNext(state.copy(contact = null))
                }
            },
        )
    }

    private fun pick(view: ContactsView, contact: Contact) {
        val default = defaults.getString(contact.id.toString(), null)
        // A contact with a single number is picked at once. Otherwise the saved default must still
        // be among the contact's numbers; if the saved number was later removed, the result is
        // null and the prompt opens.
        val number = contact.numbers.singleOrNull() ?: contact.numbers.find { it.address == default }
        if (number != null) finish(view, contact, number) else offerNumbers(contact)
    }

    private fun offerNumbers(contact: Contact) {
        // Preselects the first number so Just once works without a selection. This throws
        // NoSuchElementException on a contact with no numbers, but contacts from loadContacts
        // always have at least one.
        selectedNumber = contact.numbers.first()
        states.onNext(state.copy(contact = contact))
    }

    /** The chip holds the contact with the one number chosen. */
    private fun finish(view: ContactsView, contact: Contact, number: PhoneNumber) {
        // The prompt is cleared before the contact is handed back, so a view that stays open
        // renders no stale prompt.
        states.onNext(state.copy(contact = null))
        view.finishWithChips(hashMapOf(contact.id to contact.copy(numbers = listOf(number))))
    }

    /**
     * Names match without regard to case, but numbers match exactly as typed. For example, 555
     * finds 555-1234, but 5551234 does not. An empty query matches every contact.
     */
    private fun filter(query: String) = allContacts.filter { contact ->
        contact.name.contains(query, ignoreCase = true) || contact.numbers.any { it.address.contains(query) }
    }

    private fun loadContacts(): List<Contact> {
        val projection = arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL)
        val rows = try {
            context.contentResolver.query(Phone.CONTENT_URI, projection, null, null, Phone.DISPLAY_NAME)
        } catch (e: SecurityException) {
            null // READ_CONTACTS not granted: nothing to list
        } ?: return emptyList()
        // LinkedHashMap keeps the query's display-name order while it merges rows of the same
        // contact.
        val byId = LinkedHashMap<Long, Contact>()
        rows.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // getTypeLabel turns the type code into a localized word and uses the LABEL column
                // only for custom types.
                val type = Phone.getTypeLabel(context.resources, cursor.getInt(3), cursor.getString(4)).toString()
                val number = PhoneNumber(cursor.getString(2), type)
                val contact = byId[id]
                // Each phone row adds one number, and the first row for an id creates the contact;
                // for example, two rows for id 7 give one contact with two numbers.
                byId[id] = contact?.copy(numbers = contact.numbers + number) ?: Contact(id, cursor.getString(1) ?: "", listOf(number))
            }
        }
        return byId.values.toList()
    }

    /**
     * Disposing ends every subscription that bindView set up.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}

/*
 * The picker screen's contract with ContactsViewModel: user input comes in as streams, and render
 * and finishWithChips carry results out.
 */
package contactspicker

import com.soltetix.textsms.messaging.feature.compose.editing.PhoneNumberAction
import com.soltetix.textsms.messaging.feature.contacts.Contact
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.util.HashMap

interface ContactsView {
    val textChanges: Observable<CharSequence>
    val cancelClicks: Observable<Unit>
    fun clearText()
    /**
     * These streams are typed as Any. The view model casts what arrives to Contact, or to
     * PhoneNumber for selectedItemChanges, so any other type throws ClassCastException.
     */
    val contactClicks: Subject<Any>
    val contactLongClicks: Subject<Any>
    val phoneNumberActionSubject: Subject<PhoneNumberAction>
    val selectedItemChanges: Subject<Any>
    val editorActions: Observable<Int>
    fun render(state: ContactsState)
    fun finishWithChips(chosenChips: HashMap<Long, Contact?>)
}

package injection

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.soltetix.textsms.messaging.feature.compose.editing.ComposeItemAdapter
import com.soltetix.textsms.messaging.feature.compose.editing.PhoneNumberPickerAdapter
import com.soltetix.textsms.messaging.feature.contacts.ContactsActivity
import com.soltetix.textsms.messaging.feature.language.IntroActivity
import contactspicker.ContactsViewModel
import preferences.AppPreferences

/** Fills the `@Inject` fields of the messaging screens by hand: one overload a screen. */
object Injector {

    // Screens of the messaging settings, dialogs and pickers
    fun inject(activity: IntroActivity) {
        activity.prefs = AppPreferences(activity)
    }

    fun inject(activity: ContactsActivity) {
        activity.contactsAdapter = ComposeItemAdapter()
        activity.phoneNumberAdapter = PhoneNumberPickerAdapter()
        val context = activity.applicationContext
        activity.viewModelFactory = viewModelFactory { initializer { ContactsViewModel(context) } }
    }

    // Screens of the conversation details, blocking, gallery and search
}

/*
 * Builds each screen's dependencies directly and assigns them to the activity's fields, with one
 * inject overload per activity class. An overload must run before its activity uses those fields.
 * View models are wrapped in a viewModelFactory whose initializer runs only when the ViewModel is
 * first requested. That initializer captures the intent extras and contexts read at inject time.
 */
package injection

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.DisposableFactory
import app.di.MainModule
import colors.ColorManager
import com.soltetix.textsms.messaging.feature.blocking.BlockingActivity
import com.soltetix.textsms.messaging.feature.conversationinfo.ConversationInfoActivity
import com.soltetix.textsms.messaging.feature.gallery.GalleryActivity
import com.soltetix.textsms.messaging.feature.notificationprefs.NotificationPrefsActivity
import com.soltetix.textsms.messaging.feature.search.SearchActivity
import com.soltetix.textsms.messaging.manager.NotificationManager
import com.soltetix.textsms.messaging.manager.ShortcutManager
import com.soltetix.textsms.messaging.repository.ConversationRepository
import common.Navigator
import common.SearchAdapter
import db.Database
import dialog.ListDialog
import formatting.DateFormatter
import gallery.GalleryAdapter
import gallery.GalleryViewModel
import notificationprefs.NotificationPrefsViewModel
import preferences.AppPreferences
import search.SearchConversationsAdapter
import search.SearchViewModel
import swipe.SwipeToDeleteCallback
import usecase.DeleteConversations
import usecase.PinConversations
import usecase.UpdateBadge
import com.soltetix.textsms.messaging.feature.compose.editing.ComposeItemAdapter
import com.soltetix.textsms.messaging.feature.compose.editing.PhoneNumberPickerAdapter
import com.soltetix.textsms.messaging.feature.contacts.ContactsActivity
import com.soltetix.textsms.messaging.feature.language.IntroActivity
import contactspicker.ContactsViewModel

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
        // The initializer holds only the application context, not the activity.
        activity.viewModelFactory = viewModelFactory { initializer { ContactsViewModel(context) } }
    }

    // Screens of the conversation details, blocking, gallery and search
    fun inject(activity: BlockingActivity) {}

    fun inject(activity: ConversationInfoActivity) {}

    fun inject(activity: GalleryActivity) {
        // A missing partId extra gives 0, which GalleryViewModel then looks up like any other id.
        val partId = activity.intent.getLongExtra("partId", 0L)
        activity.viewModelFactory = viewModelFactory {
            initializer { GalleryViewModel(activity.applicationContext, Database(activity.applicationContext), partId) }
        }
        // The adapter and formatter take the activity itself, while the view model gets the
        // application context.
        activity.pagerAdapter = GalleryAdapter(activity)
        activity.dateFormatter = DateFormatter(activity)
    }

    fun inject(activity: NotificationPrefsActivity) {
        // A missing threadId extra gives 0, which is passed unchanged to
        // NotificationPrefsViewModel.
        val threadId = activity.intent.getLongExtra("threadId", 0L)
        // Two separate dialogs, so each has its own adapter, selection and click stream.
        activity.previewModeDialog = ListDialog()
        activity.actionsDialog = ListDialog()
        activity.viewModelFactory = viewModelFactory {
            initializer {
                NotificationPrefsViewModel(activity.applicationContext, AppPreferences(activity.applicationContext),
                    ConversationRepository(activity.applicationContext), threadId)
            }
        }
    }

    fun inject(activity: SearchActivity) {
        val context = activity.applicationContext
        // The view model and both use cases built from it share this one repository instance.
        val conversationRepo = ConversationRepository(context)
        activity.disposables = DisposableFactory.provideCompositeDisposable(MainModule())
        activity.colorManager = ColorManager()
        activity.searchConversationsAdapter = SearchConversationsAdapter()
        activity.navigator = Navigator(context)
        activity.searchAdapter = SearchAdapter()
        activity.itemTouchCallback = SwipeToDeleteCallback()
        activity.viewModelFactory = viewModelFactory {
            initializer {
                // Each use case gets its own UpdateBadge, and the view model's Navigator is a
                // separate instance from the activity's navigator.
                SearchViewModel(context, conversationRepo,
                    DeleteConversations(conversationRepo, NotificationManager(context), UpdateBadge()),
                    PinConversations(conversationRepo, UpdateBadge(), ShortcutManager(context, conversationRepo)),
                    Navigator(context))
            }
        }
    }
}

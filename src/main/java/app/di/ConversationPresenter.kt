package app.di

import androidx.lifecycle.ViewModel
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.manager.BlockingManager
import com.soltetix.textsms.messaging.manager.DraftManager
import com.soltetix.textsms.messaging.manager.SnackbarManager
import com.soltetix.textsms.messaging.repository.ConversationRepository
import com.soltetix.textsms.messaging.repository.SyncRepository
import db.Database
import media.MediaManager
import usecase.AnalyticsInteractor
import usecase.AttachmentInteractor
import usecase.ContactInteractor
import usecase.ContextInteractor
import usecase.ConversationInteractor
import usecase.MessageInteractor
import usecase.NotificationInteractor
import usecase.RateInteractor
import usecase.SettingsInteractor
import usecase.ThreadInteractor
import usecase.UserInteractor

/** The main screen's view model, holding what its factory hands it. */
class ConversationPresenter(
    val database: Database,
    val contextInteractor: ContextInteractor,
    val conversationInteractor: ConversationInteractor,
    val syncRepository: SyncRepository,
    val snackbarManager: SnackbarManager,
    val conversationRepository: ConversationRepository,
    val userInteractor: UserInteractor,
    val settingsInteractor: SettingsInteractor,
    val threadInteractor: ThreadInteractor,
    val contactInteractor: ContactInteractor,
    val messageInteractor: MessageInteractor,
    val attachmentInteractor: AttachmentInteractor,
    val notificationInteractor: NotificationInteractor,
    val adManager: AdManager,
    val blockingManager: BlockingManager,
    val mediaManager: MediaManager,
    val draftManager: DraftManager,
    val rateInteractor: RateInteractor,
    val analyticsInteractor: AnalyticsInteractor
) : ViewModel()

package app.di;

import ads.ApplovinAdManager;

import usecase.AnalyticsInteractor;
import usecase.AttachmentInteractor;
import usecase.ContactInteractor;
import usecase.ContextInteractor;
import usecase.ConversationInteractor;
import usecase.MessageInteractor;
import usecase.NotificationInteractor;
import usecase.RateInteractor;
import usecase.SettingsInteractor;
import usecase.ThreadInteractor;
import usecase.UserInteractor;

import com.soltetix.textsms.messaging.manager.BlockingManager;
import com.soltetix.textsms.messaging.manager.DraftManager;
import com.soltetix.textsms.messaging.manager.SnackbarManager;
import com.soltetix.textsms.messaging.repository.ConversationRepository;
import com.soltetix.textsms.messaging.repository.SyncRepository;

import db.Database;
import media.MediaManager;

public final class ConversationPresenterFactory implements Bc.b_2 {
    public final Cd.a_2 dbProvider;

    public final Cd.a_2 contextProvider;

    public final Cd.a_2 conversationProvider;

    public final Cd.a_2 syncProvider;

    public final Cd.a_2 managerProvider;

    public final Cd.a_2 repositoryProvider;

    public final Cd.a_2 userProvider;

    public final Cd.a_2 settingsProvider;

    public final Cd.a_2 threadProvider;

    public final Cd.a_2 contactProvider;

    public final Cd.a_2 messageProvider;

    public final Cd.a_2 attachmentProvider;

    public final Cd.a_2 notificationProvider;

    public final Cd.a_2 schedulerProvider;

    public final Cd.a_2 blockingProvider;

    public final Cd.a_2 mediaProvider;

    public final Cd.a_2 draftProvider;

    public final Cd.a_2 rateProvider;

    public final Cd.a_2 analyticsProvider;

    public ConversationPresenterFactory(
            Cd.a_2 dbProvider, Cd.a_2 contextProvider,
            Cd.a_2 conversationProvider,
            Cd.a_2 syncProvider,
            Cd.a_2 managerProvider,
            Cd.a_2 repositoryProvider,
            Cd.a_2 userProvider,
            Cd.a_2 settingsProvider,
            Cd.a_2 threadProvider,
            Cd.a_2 contactProvider,
            Cd.a_2 messageProvider,
            Cd.a_2 attachmentProvider,
            Cd.a_2 notificationProvider,
            Cd.a_2 schedulerProvider,
            Cd.a_2 blockingProvider,
            Cd.a_2 mediaProvider,
            Cd.a_2 draftProvider,
            Cd.a_2 rateProvider,
            Cd.a_2 analyticsProvider) {
        this.dbProvider = dbProvider;
        this.contextProvider = contextProvider;
        this.conversationProvider = conversationProvider;
        this.syncProvider = syncProvider;
        this.managerProvider = managerProvider;
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.threadProvider = threadProvider;
        this.contactProvider = contactProvider;
        this.messageProvider = messageProvider;
        this.attachmentProvider = attachmentProvider;
        this.notificationProvider = notificationProvider;
        this.schedulerProvider = schedulerProvider;
        this.blockingProvider = blockingProvider;
        this.mediaProvider = mediaProvider;
        this.draftProvider = draftProvider;
        this.rateProvider = rateProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Arguments are stored by position, not name. serverProvider ends up in managerProvider and
     * billingProvider in schedulerProvider, and so on down the list. Reordering either list
     * silently rewires the presenter.
     */
    public static ConversationPresenterFactory create(Cd.a_2 dbProvider, Cd.a_2 contextProvider,
                                                      Cd.a_2 conversationProvider, Cd.a_2 syncProvider, Cd.a_2 serverProvider,
                                                      Cd.a_2 repositoryProvider, Cd.a_2 userProvider, Cd.a_2 preferencesProvider,
                                                      Cd.a_2 selectionProvider, Cd.a_2 contactsProvider,
                                                      Cd.a_2 messageRepoProvider, Cd.a_2 attachmentRepoProvider,
                                                      Cd.a_2 notificationProvider, Cd.a_2 billingProvider,
                                                      Cd.a_2 blockingManagerProvider, Cd.a_2 mediaRepoProvider, Cd.a_2 draftRepoProvider,
                                                      Cd.a_2 rateProvider, Cd.a_2 analyticsProvider) {
        return new ConversationPresenterFactory(dbProvider, contextProvider, conversationProvider, syncProvider, serverProvider, repositoryProvider, userProvider, preferencesProvider,
                selectionProvider, contactsProvider, messageRepoProvider, attachmentRepoProvider, notificationProvider, billingProvider, blockingManagerProvider,
                mediaRepoProvider, draftRepoProvider, rateProvider, analyticsProvider);
    }

    @Override
    public ConversationPresenter get() {
        // Calls every provider anew on each get(). Nothing is cached here, so reuse of
        // dependencies rests entirely on the providers.
        return createPresenter(dbProvider, contextProvider, conversationProvider, syncProvider, managerProvider, repositoryProvider, userProvider, settingsProvider,
                threadProvider, contactProvider, messageProvider, attachmentProvider, notificationProvider, schedulerProvider, blockingProvider,
                mediaProvider, draftProvider, rateProvider, analyticsProvider);
    }

    public static ConversationPresenter createPresenter(
            Cd.a_2 dbProvider,
            Cd.a_2 contextProvider,
            Cd.a_2 conversationProvider,
            Cd.a_2 syncProvider,
            Cd.a_2 managerProvider,
            Cd.a_2 repositoryProvider,
            Cd.a_2 userProvider,
            Cd.a_2 settingsProvider,
            Cd.a_2 threadProvider,
            Cd.a_2 contactProvider,
            Cd.a_2 messageProvider,
            Cd.a_2 attachmentProvider,
            Cd.a_2 notificationProvider,
            Cd.a_2 schedulerProvider,
            Cd.a_2 blockingProvider,
            Cd.a_2 mediaProvider,
            Cd.a_2 draftProvider,
            Cd.a_2 rateProvider,
            Cd.a_2 analyticsProvider) {
        // Each cast must match what its provider yields, or get() throws ClassCastException.
        // managerProvider must give a SnackbarManager and schedulerProvider an ApplovinAdManager.
        // The arguments are read left to right in the constructor's parameter order, so a new
        // dependency needs the same slot in the fields, both factory methods and this call.
        return new ConversationPresenter((Database) dbProvider.get(),
                (ContextInteractor) contextProvider.get(),
                (ConversationInteractor) conversationProvider.get(),
                (SyncRepository) syncProvider.get(),
                (SnackbarManager) managerProvider.get(),
                (ConversationRepository) repositoryProvider.get(),
                (UserInteractor) userProvider.get(),
                (SettingsInteractor) settingsProvider.get(),
                (ThreadInteractor) threadProvider.get(),
                (ContactInteractor) contactProvider.get(),
                (MessageInteractor) messageProvider.get(),
                (AttachmentInteractor) attachmentProvider.get(),
                (NotificationInteractor) notificationProvider.get(),
                (ApplovinAdManager) schedulerProvider.get(),
                (BlockingManager) blockingProvider.get(),
                (MediaManager) mediaProvider.get(),
                (DraftManager) draftProvider.get(),
                (RateInteractor) rateProvider.get(),
                (AnalyticsInteractor) analyticsProvider.get());
    }
}

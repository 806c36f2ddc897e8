/*
 * Builds a ConversationPresenter from nineteen dependencies, each supplied through its own
 * Provider. The constructor stores the providers, and the static create only forwards to it. Each
 * get() hands the stored providers to the static createPresenter, which calls every provider's
 * get() once, casts each result and passes them all to a new presenter. Nothing is cached here, so
 * every get() yields a separate presenter; whether the dependencies themselves are shared depends
 * on what each provider returns.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager;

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

/**
 * Implements the raw Factory type, so the only typed part callers see is the ConversationPresenter
 * return of get(); the order of fields and parameters below mirrors the presenter's constructor.
 */
public final class ConversationPresenterFactory implements Factory {
    /**
     * Every provider field is public and final, written once in the constructor and read here only
     * by get().
     */
    public final Provider dbProvider;

    public final Provider contextProvider;

    public final Provider conversationProvider;

    /**
     * Yields the SyncRepository that goes into the presenter's fourth constructor slot.
     */
    public final Provider syncProvider;

    public final Provider snackbarProvider;

    /**
     * Yields the ConversationRepository; it is distinct from conversationProvider, whose result is
     * cast to ConversationInteractor.
     */
    public final Provider repositoryProvider;

    public final Provider userProvider;

    public final Provider settingsProvider;

    public final Provider threadProvider;

    public final Provider contactProvider;

    public final Provider messageProvider;

    public final Provider attachmentProvider;

    public final Provider notificationProvider;

    /**
     * Yields the AdManager; a provider of the wrong type is noticed only when get() runs, not when
     * the factory is built.
     */
    public final Provider adManagerProvider;

    public final Provider blockingProvider;

    public final Provider mediaProvider;

    public final Provider draftProvider;

    public final Provider rateProvider;

    public final Provider analyticsProvider;

    /**
     * Stores the providers without checking them, so a null provider fails with
     * NullPointerException only when get() reaches it, not at construction.
     */
    public ConversationPresenterFactory(
            Provider dbProvider, Provider contextProvider,
            Provider conversationProvider,
            Provider syncProvider,
            Provider snackbarProvider,
            Provider repositoryProvider,
            Provider userProvider,
            Provider settingsProvider,
            Provider threadProvider,
            Provider contactProvider,
            Provider messageProvider,
            Provider attachmentProvider,
            Provider notificationProvider,
            Provider adManagerProvider,
            Provider blockingProvider,
            Provider mediaProvider,
            Provider draftProvider,
            Provider rateProvider,
            Provider analyticsProvider) {
        // Assigning a field from the wrong parameter would still compile, because every parameter
        // is a raw Provider, and would surface only as a ClassCastException in createPresenter.
        this.dbProvider = dbProvider;
        this.contextProvider = contextProvider;
        this.conversationProvider = conversationProvider;
        this.syncProvider = syncProvider;
        this.snackbarProvider = snackbarProvider;
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.threadProvider = threadProvider;
        this.contactProvider = contactProvider;
        this.messageProvider = messageProvider;
        this.attachmentProvider = attachmentProvider;
        this.notificationProvider = notificationProvider;
        this.adManagerProvider = adManagerProvider;
        this.blockingProvider = blockingProvider;
        this.mediaProvider = mediaProvider;
        this.draftProvider = draftProvider;
        this.rateProvider = rateProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The arguments reach the fields by position, so reordering either list silently rewires the
     * presenter.
     */
    public static ConversationPresenterFactory create(Provider dbProvider, Provider contextProvider,
                                                      Provider conversationProvider, Provider syncProvider, Provider snackbarProvider,
                                                      Provider repositoryProvider, Provider userProvider, Provider settingsProvider,
                                                      Provider threadProvider, Provider contactProvider,
                                                      Provider messageProvider, Provider attachmentProvider,
                                                      Provider notificationProvider, Provider adManagerProvider,
                                                      Provider blockingProvider, Provider mediaProvider, Provider draftProvider,
                                                      Provider rateProvider, Provider analyticsProvider) {
        // Holds no state of its own, so calling create twice yields two independent factories over
        // the same providers.
        return new ConversationPresenterFactory(dbProvider, contextProvider, conversationProvider, syncProvider, snackbarProvider, repositoryProvider, userProvider, settingsProvider,
                threadProvider, contactProvider, messageProvider, attachmentProvider, notificationProvider, adManagerProvider, blockingProvider,
                mediaProvider, draftProvider, rateProvider, analyticsProvider);
    }

    /**
     * Overrides the raw Factory.get with a covariant ConversationPresenter return type.
     */
    @Override
    public ConversationPresenter get() {
        // Delegates to the static method with the stored fields, so the build logic lives in one
        // place for both instance use and direct calls.
        return createPresenter(dbProvider, contextProvider, conversationProvider, syncProvider, snackbarProvider, repositoryProvider, userProvider, settingsProvider,
                threadProvider, contactProvider, messageProvider, attachmentProvider, notificationProvider, adManagerProvider, blockingProvider,
                mediaProvider, draftProvider, rateProvider, analyticsProvider);
    }

    /**
     * If any provider's get() throws, no presenter is built and the providers after it are never
     * queried, though those before it have already run.
     */
    public static ConversationPresenter createPresenter(
            Provider dbProvider,
            Provider contextProvider,
            Provider conversationProvider,
            Provider syncProvider,
            Provider snackbarProvider,
            Provider repositoryProvider,
            Provider userProvider,
            Provider settingsProvider,
            Provider threadProvider,
            Provider contactProvider,
            Provider messageProvider,
            Provider attachmentProvider,
            Provider notificationProvider,
            Provider adManagerProvider,
            Provider blockingProvider,
            Provider mediaProvider,
            Provider draftProvider,
            Provider rateProvider,
            Provider analyticsProvider) {
        // Each cast must match what its provider yields, or get() throws ClassCastException.
        // The arguments are read left to right in the constructor's parameter order, so a new
        // dependency needs the same slot in the fields, both factory methods and this call.
        return new ConversationPresenter((Database) dbProvider.get(),
                (ContextInteractor) contextProvider.get(),
                (ConversationInteractor) conversationProvider.get(),
                (SyncRepository) syncProvider.get(),
                (SnackbarManager) snackbarProvider.get(),
                (ConversationRepository) repositoryProvider.get(),
                (UserInteractor) userProvider.get(),
                (SettingsInteractor) settingsProvider.get(),
                (ThreadInteractor) threadProvider.get(),
                (ContactInteractor) contactProvider.get(),
                (MessageInteractor) messageProvider.get(),
                (AttachmentInteractor) attachmentProvider.get(),
                (NotificationInteractor) notificationProvider.get(),
                (AdManager) adManagerProvider.get(),
                (BlockingManager) blockingProvider.get(),
                (MediaManager) mediaProvider.get(),
                (DraftManager) draftProvider.get(),
                (RateInteractor) rateProvider.get(),
                (AnalyticsInteractor) analyticsProvider.get());
    }
}

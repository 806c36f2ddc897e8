/*
 * Contract between the main screen and its presenter: Observables expose user actions such as
 * intents, search queries, clicks and option selections as streams, and void methods let the
 * presenter drive the view with dialogs, snackbars, loading state, theme changes and finishing.
 */
package app.di;

import base.BaseView;

import com.soltetix.textsms.messaging.manager.SnackbarManager;

import io.reactivex.Observable;

import java.util.List;

public interface MainView extends BaseView {
    /**
     * The raw Observable types leave element types unchecked, so implementers and subscribers must
     * agree on them outside the compiler.
     */
    Observable intentChanges();

    Observable searchQueries();

    Observable composeClicks();

    Observable attachClicks();

    Observable conversationClicks();

    Observable archiveClicks();

    Observable deleteClicks();

    Observable blockClicks();

    Observable pinClicks();

    Observable unpinClicks();

    /**
     * Clears any selection in the view
     */
    void clearSelection();

    /**
     * Takes the affected conversations together with a flag passed through unchanged.
     */
    void showBlockingDialog(List conversations, boolean block);

    void showDeleteDialog(List conversations);

    void showSnackbar(SnackbarManager.State snackBarState);

    void finishActivity();

    void hideLoading();

    void showLoading();

    void themeChanged();

    void requestDefaultSms();

    Observable optionsSelections();

    Observable getConfirmDeleteIntent();

    Observable getOptionsItemIntent();
}

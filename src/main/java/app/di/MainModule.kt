/*
 * Builds a fresh CompositeDisposable on each call and hands the presenter back as a plain
 * ViewModel.
 */
package app.di

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/** What the main screen's factories ask for. */
class MainModule {

    fun provideCompositeDisposable() = CompositeDisposable()

    fun provideViewModel(presenter: ConversationPresenter): ViewModel = presenter

}

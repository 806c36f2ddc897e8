/*
 * The search screen's contract with SearchViewModel. The subjects carry user intents as untyped
 * values that the view model casts, and the methods let it act on the screen. textChangesIntent
 * emits the current text as soon as it is subscribed.
 */
package search

import com.jakewharton.rxbinding2.InitialValueObservable
import io.reactivex.Observable
import io.reactivex.subjects.Subject

interface SearchView {
    val selectionChanges: Subject<Any>
    val confirmDeleteIntent: Subject<Any>
    val activityResumedIntent: Subject<Any>
    val onNewIntentIntent: Subject<Any>
    val queryChangedIntent: Subject<Any>
    val callbackIntent: Subject<Any>
    val swipeIntent: Subject<Any>
    val conversationClickIntent: Subject<Any>
    val textChangesIntent: InitialValueObservable<CharSequence>
    val deleteIntent: Observable<Any>

    fun dismissKeyboard()
    fun requestDefaultSms()
    fun requestSmsPermissions()
    fun clearSelection()
    fun themeChanged()
    fun render(state: Any)
}

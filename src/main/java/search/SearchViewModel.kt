/*
 * Keeps the query and the selection, and rebuilds the screen's content whenever either changes or
 * the screen resumes. reload puts an empty query's conversation list and selected count, or a
 * search's matching messages, into a BehaviorSubject that the view renders. Edit, pin and delete
 * actions act on the current selection and clear it when the job completes.
 */
package search

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.resources2.ResourceIds
import com.soltetix.textsms.messaging.model.Conversation
import com.soltetix.textsms.messaging.repository.ConversationRepository
import common.Navigator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import usecase.DeleteConversations
import usecase.PinConversations

/**
 * An empty query lists the conversations (with their selection); any other query lists the
 * messages that hold it.
 */
class SearchViewModel(
    private val context: Context,
    private val conversationRepo: ConversationRepository,
    private val deleteConversations: DeleteConversations,
    private val pinConversations: PinConversations,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * createDefault means the subject always has a value. A view that subscribes gets the latest
     * state at once.
     */
    private val state = BehaviorSubject.createDefault(SearchViewState())
    private val disposables = CompositeDisposable()
    private var query = ""
    private var selection = emptyList<Long>()

    fun bindView(view: SearchView) {
        // This only starts the permission request. Binding continues without waiting for the
        // answer.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            view.requestSmsPermissions()
        }
        disposables.add(state.subscribe(view::render))
        // Trimming makes a query of spaces alone count as empty, so it shows the conversation
        // list.
        disposables.add(view.textChangesIntent.subscribe { query = it.toString().trim(); reload() })
        // Only an emitted true reloads.
        disposables.add(view.activityResumedIntent.filter { it == true }.subscribe { reload() })
        disposables.add(view.selectionChanges.subscribe {
            // Expects the list of Long ids that SearchConversationsAdapter publishes.
            selection = (it as Collection<*>).map { id -> id as Long }
            reload()
        })
        disposables.add(view.conversationClickIntent.subscribe { navigator.showConversationInfo((it as Conversation).id) })
        disposables.add(view.callbackIntent.subscribe {
            when (it) {
                // singleOrNull gives null for zero or several ids, so details open only with
                // exactly one selected.
                ResourceIds.editAction -> selection.singleOrNull()?.let(navigator::showConversationInfo)
                ResourceIds.selectionExtraAction -> pinConversations.execute(selection) { view.clearSelection() }
            }
        })
        disposables.add(view.deleteIntent.subscribe {
            deleteConversations.execute(selection) { view.clearSelection() }
        })
    }

    private fun reload() {
        val content = if (query.isEmpty()) {
            SelectionState(conversationRepo.getConversations(), selection.size)
        } else {
            SearchResults(conversationRepo.searchMessages(query))
        }
        // copy replaces only content, so shouldFinish keeps its value.
        state.onNext(state.value!!.copy(content = content))
    }

    override fun onCleared() = disposables.dispose()

}

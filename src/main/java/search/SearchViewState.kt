/*
 * The state the search screen renders. content holds either a SelectionState listing conversations
 * or a SearchResults listing matching messages, and SearchViewModel picks it by whether the query
 * is empty.
 */
package search

import com.soltetix.textsms.messaging.model.Conversation
import com.soltetix.textsms.messaging.model.Message

data class SearchViewState(val shouldFinish: Boolean? = false, val content: Any = SelectionState())

/** The conversation list; with a selection, what the menu may do with it. */
data class SelectionState(
    val conversations: List<Conversation> = emptyList(),
    val selectedCount: Int = 0
) {
    val isSelectionMode get() = selectedCount > 0
    /** Details open for one conversation at a time. */
    val canEdit get() = selectedCount == 1
    val canDelete get() = selectedCount > 0
}

data class SearchResults(val results: List<Message>? = null)

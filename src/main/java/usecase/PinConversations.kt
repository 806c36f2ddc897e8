/*
 * Marks the given conversations as pinned and refreshes the shortcuts. It then switches to the
 * flowable from updateBadge.update, whose items become this use case's results.
 */
package usecase

import com.soltetix.textsms.messaging.manager.ShortcutManager
import com.soltetix.textsms.messaging.repository.ConversationRepository
import io.reactivex.Flowable

/**
 * Pins a list of conversations
 */
class PinConversations(
    private val conversationRepo: ConversationRepository,
    private val updateBadge: UpdateBadge,
    private val shortcutManager: ShortcutManager,
) : UseCase<Unit, List<Long>>() {

    override fun buildFlowable(params: List<Long>): Flowable<Unit> = Flowable.just(params.toLongArray())
        .doOnNext { conversationRepo.markPinned(*it) }
        .doOnNext { shortcutManager.refresh() }
        .flatMap { updateBadge.update(Unit) }

}

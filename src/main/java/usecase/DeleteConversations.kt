/*
 * Deletes the given conversation ids from the repository and cancels the notification for each id.
 * It then emits whatever updateBadge.update emits, and these steps run in order for each emitted
 * array.
 */
package usecase

import com.soltetix.textsms.messaging.manager.NotificationManager
import com.soltetix.textsms.messaging.repository.ConversationRepository
import io.reactivex.Flowable

/**
 * Deletes a list of conversations
 */
class DeleteConversations(
    private val conversationRepo: ConversationRepository,
    private val notificationManager: NotificationManager,
    private val updateBadge: UpdateBadge,
) : UseCase<Unit, List<Long>>() {

    override fun buildFlowable(params: List<Long>) = Flowable.just(params.toLongArray())
        .doOnNext { conversationRepo.deleteConversations(*it) }
        .doOnNext { it.forEach(notificationManager::cancel) }
        .flatMap { updateBadge.update(Unit) }

}

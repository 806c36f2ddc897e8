/*
 * update emits its Unit params once and completes without doing other work, so the steps chained
 * after it run at once.
 */
package usecase

import io.reactivex.Flowable
import javax.inject.Inject

/**
 * The launcher badge follows the app's notifications, which the callers have just changed
 * (cancelled, or left as they are); this emits once so callers can chain after the update.
 */
class UpdateBadge @Inject constructor() {

    fun update(params: Unit): Flowable<Unit> = Flowable.just(params)

}

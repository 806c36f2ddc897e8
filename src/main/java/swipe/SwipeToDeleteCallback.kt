/*
 * An ItemTouchHelper callback with no drag directions and both horizontal swipe directions.
 * Attached to a RecyclerView, it publishes the swiped row's adapter position for a subscriber to
 * act on.
 */
package swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/** A row swiped sideways emits its position. */
class SwipeToDeleteCallback @Inject constructor() :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    val swipes: Subject<Any> = PublishSubject.create()

    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A row already gone from the adapter reports RecyclerView.NO_POSITION, which is -1.
        swipes.onNext(viewHolder.bindingAdapterPosition)
    }

}

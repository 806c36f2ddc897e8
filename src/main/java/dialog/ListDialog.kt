/*
 * Shows an AlertDialog with one radio row per string held by the adapter. Callers fill the adapter
 * and title before show, and each show builds a fresh dialog from those values.
 */
package dialog

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * A single-choice list; picking a row emits its index and closes the dialog.
 */
class ListDialog @Inject constructor() {

    class Adapter {
        /**
         * A PublishSubject, so subscribers get only the picks made after they subscribe.
         */
        val menuItemClicks: Subject<Int> = PublishSubject.create()
        var items: Array<String> = emptyArray()
            private set
        /**
         * -1 leaves no row checked. A pick does not update this value, so callers set it
         * themselves before the next show.
         */
        var selectedItem = -1
            private set

        fun setData(context: Context, arrayRes: Int) {
            items = context.resources.getStringArray(arrayRes)
        }

        fun setSelectedItem(position: Int) {
            selectedItem = position
        }
    }

    val adapter = Adapter()
    private var title: String? = null

    fun setTitle(context: Context, titleRes: Int) {
        title = context.getString(titleRes)
    }

    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setSingleChoiceItems(adapter.items, adapter.selectedItem) { dialog, which ->
                adapter.menuItemClicks.onNext(which)
                dialog.dismiss()
            }
            .show()
    }

}

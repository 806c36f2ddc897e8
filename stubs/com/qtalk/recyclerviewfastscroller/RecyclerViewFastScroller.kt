// Stand-in for the quiph RecyclerViewFastScroller (not served): a drag strip on the right edge; see README.
package com.qtalk.recyclerviewfastscroller

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a RecyclerView. Dragging along its right edge scrolls that list to the matching position
 * and shows the adapter's popup text (OnPopupTextUpdate) in the middle until the finger lifts.
 */
class RecyclerViewFastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnPopupTextUpdate {
        fun onChange(position: Int): String
    }

    /**
     * An invisible band: unlike the library, no track or handle is drawn, so only touches reveal
     * it.
     */
    private val stripWidth = 24 * resources.displayMetrics.density
    private val popup = TextView(context).apply {
        textSize = 32f
        visibility = GONE
    }
    private var dragging = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(popup, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        event.actionMasked == MotionEvent.ACTION_DOWN && event.x >= width - stripWidth

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val list = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull()
        val count = list?.adapter?.itemCount ?: 0
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragging = event.x >= width - stripWidth && count > 0
            MotionEvent.ACTION_MOVE -> Unit
            else -> {
                dragging = false
                popup.visibility = GONE
            }
        }
        if (!dragging || list == null) return dragging
        val position = (event.y / height * count).toInt().coerceIn(0, count - 1)
        list.scrollToPosition(position)
        popup.text = (list.adapter as? OnPopupTextUpdate)?.onChange(position).orEmpty()
        popup.visibility = if (popup.text.isEmpty()) GONE else VISIBLE
        return true
    }
}

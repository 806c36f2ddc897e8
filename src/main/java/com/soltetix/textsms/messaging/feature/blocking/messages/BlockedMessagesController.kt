/*
 * Reads the system's blocked-number list once, when its view is created, and shows each number as
 * a hand-built row whose activated flag marks it as selected; handleBackPress clears that
 * selection. Nothing refreshes the rows until the view is created again.
 */
package com.soltetix.textsms.messaging.feature.blocking.messages

import android.os.Bundle
import android.provider.BlockedNumberContract.BlockedNumbers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bluelinelabs.conductor.Controller
import resources.R

/**
 * The numbers the system blocks; a tap selects or unselects a row.
 */
class BlockedMessagesController : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(R.layout.blocked_messages_controller, container, false)
        val list = view.findViewById<LinearLayout>(R.id.blockedList)
        // A null cursor yields an empty list; use closes the cursor once the single projected
        // column has been read.
        val numbers = view.context.contentResolver.query(BlockedNumbers.CONTENT_URI,
            arrayOf(BlockedNumbers.COLUMN_ORIGINAL_NUMBER), null, null, null)
            ?.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } ?: emptyList()
        numbers.forEach { number ->
            list.addView(TextView(view.context).apply {
                text = number
                setPadding(32, 32, 32, 32)
                setBackgroundResource(R.drawable.selectableRow)
                // The selection lives only in each row's activated state, not in any list.
                setOnClickListener { isActivated = !isActivated }
            })
        }
        // The empty-state view shows only when no numbers were read.
        view.findViewById<View>(R.id.blockedEmpty).isVisible = numbers.isEmpty()
        return view
    }

    /** True when back only cleared the selected rows. */
    fun handleBackPress(): Boolean {
        // With no view, the list is empty and back is not consumed.
        val selected = view?.findViewById<LinearLayout>(R.id.blockedList)?.children?.filter { it.isActivated }?.toList().orEmpty()
        selected.forEach { it.isActivated = false }
        return selected.isNotEmpty()
    }

}

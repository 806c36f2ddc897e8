/*
 * Holds one RecyclerView row and looks up its frame container once, when the holder is created.
 */
package com.miretix

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

internal class FrameViewHolder
(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: FrameLayout = itemView.findViewById(R.id.frameContainer)
}

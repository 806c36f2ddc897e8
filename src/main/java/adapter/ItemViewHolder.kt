/*
 * A plain holder that wraps one row view and binds nothing.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

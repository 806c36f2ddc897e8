/*
 * Tells ListAdapter which drawer rows are the same entry and whether their shown data changed, so
 * a submitted list turns into item moves and updates. Rows of different kinds never match. Promo
 * rows always match each other, and header rows match by type in both checks.
 */
package app.launcher

import androidx.recyclerview.widget.DiffUtil
import com.soltetix.textsms.messaging.feature.launcher.models.LauncherDisplayItem

class LauncherDiffCallback : DiffUtil.ItemCallback<LauncherDisplayItem>() {

    override fun areItemsTheSame(oldItem: LauncherDisplayItem, newItem: LauncherDisplayItem): Boolean {
        return when {
            oldItem is LauncherDisplayItem.App && newItem is LauncherDisplayItem.App -> {
                // App rows match when the hashes of launcherIdentifier are equal, the same Long
                // that getItemId returns for the row.
                oldItem.launcher.launcherIdentifier.hashCode().toLong() == newItem.launcher.launcherIdentifier.hashCode().toLong()
            }
            oldItem is LauncherDisplayItem.Promo && newItem is LauncherDisplayItem.Promo -> true
            oldItem is LauncherDisplayItem.Header && newItem is LauncherDisplayItem.Header -> {
                oldItem.type == newItem.type
            }
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: LauncherDisplayItem,
        newItem: LauncherDisplayItem
    ): Boolean {
        return when {
            oldItem is LauncherDisplayItem.App && newItem is LauncherDisplayItem.App -> {
                // Drawables are only checked for null, not compared. If title, order and color
                // match and both are non-null, the row is not rebound. If either drawable is null,
                // contents count as changed and the row rebinds.
                with(oldItem.launcher) {
                    title == newItem.launcher.title &&
                            order == newItem.launcher.order &&
                            thumbnailColor == newItem.launcher.thumbnailColor &&
                            drawable != null && newItem.launcher.drawable != null
                }
            }
            oldItem is LauncherDisplayItem.Promo && newItem is LauncherDisplayItem.Promo -> true
            oldItem is LauncherDisplayItem.Header && newItem is LauncherDisplayItem.Header -> {
                oldItem.type == newItem.type
            }
            else -> false
        }
    }
}

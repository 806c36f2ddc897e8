/*
 * Holds one shared list of launcher apps, replaced whole by setItems and read without locking.
 */
package app.launcher

import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher

object AppListStore {
    @Volatile private var items: List<AppLauncher> = emptyList()
    fun getItems(): List<AppLauncher> = items

    fun setItems(newItems: List<AppLauncher>) = synchronized(this) {
        items = newItems
    }
}

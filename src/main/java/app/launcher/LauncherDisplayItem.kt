/*
 * A sealed set of row kinds for the side page. Objects stand for rows that need no data, while
 * Apps and News carry what they display.
 */
package app.launcher

import com.soltetix.textsms.messaging.feature.launcher.models.GoogleAppsModel
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps
import com.soltetix.textsms.messaging.feature.launcher.news.NewsModel

/**
 * One row of the side page list shown by SidePageAdapter.
 */
sealed class LauncherDisplayItem {
    object Defaults : LauncherDisplayItem()
    object Connectivity : LauncherDisplayItem()
    data class Apps(val recentApps: List<RecentApps>, val googleApps: List<GoogleAppsModel>) : LauncherDisplayItem()
    object NativeAd : LauncherDisplayItem()
    object Loading : LauncherDisplayItem()
    object Title : LauncherDisplayItem()
    /**
     * position is the article index handed to the details screen. It is separate from the row's
     * adapter position and is part of equality.
     */
    data class News(val model: NewsModel, val position: Int) : LauncherDisplayItem()
    object AllNews : LauncherDisplayItem()
}

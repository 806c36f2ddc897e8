/*
 * Supplies a ViewPager2 with one page per wallpaper category, building each page's fragment from
 * the category at that index. The page count follows the size of the list.
 */
package app.launcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.wallpaper.WallpaperCategoryFragment
import com.soltetix.textsms.messaging.feature.launcher.ads.WallpaperCategory

class CategoryPagerAdapter(
    activity: FragmentActivity,
    private val categories: List<WallpaperCategory>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment =
        WallpaperCategoryFragment.newInstance(categories[position])
}

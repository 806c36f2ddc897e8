/*
 * Robolectric tests for showGridItemMenu, the popup shown for a home-screen grid item. setUp
 * installs one user app and one system app into the shadow package manager. item builds a grid
 * item of a given type, titled with the last segment of its package name, and visible maps the
 * popup's visible menu ids back to short action names. One test clicks each action and checks the
 * order of callbacks on a Recorder; the other checks which actions show for each type, package and
 * read-only flag.
 */
package app.launcher.util

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.Menu
import android.widget.PopupMenu
import app.resources2.ResourceIds
import com.soltetix.textsms.messaging.feature.launcher.activities.SetDefaultLauncherGuideActivity
import com.soltetix.textsms.messaging.feature.launcher.models.HomeScreenGridItem
import launcher.HomeScreenActions
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GridItemMenuTest {
    private lateinit var activity: Activity

    /** Records the callbacks in the order they arrive. */
    private class Recorder : HomeScreenActions {
        val calls = mutableListOf<String>()
        override fun onItemTapped(item: HomeScreenGridItem) { calls += "tapped ${item.title}" }
        override fun onCreateMenu(menu: Menu) { calls += "create" }
        override fun onItemEdited(item: HomeScreenGridItem) { calls += "edited ${item.title}" }
        override fun onItemDeleted(item: HomeScreenGridItem) { calls += "deleted ${item.title}" }
        override fun onItemMoved(item: HomeScreenGridItem) { calls += "moved ${item.title}" }
        override fun onItemResized(item: HomeScreenGridItem) { calls += "resized ${item.title}" }
        override fun onRefresh() { calls += "refresh" }
        override fun onDismiss() { calls += "dismiss" }
    }

    /**
     * Short names for the five action ids, used both to click an action and to report which ones
     * are visible.
     */
    private val ids = mapOf(
        "delete" to ResourceIds.actionDelete, "resize" to ResourceIds.actionResize,
        "move" to ResourceIds.actionMove, "tap" to ResourceIds.actionTap, "edit" to ResourceIds.actionEdit
    )

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(SetDefaultLauncherGuideActivity::class.java).setup().get()
        install("com.example.notes", system = false)
        install("com.example.phone", system = true)
    }

    private fun install(pkg: String, system: Boolean) {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                // FLAG_SYSTEM is the only difference between the two installed packages, and it is
                // what keeps tap off the phone package's menu.
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
    }

    private fun item(type: Int, pkg: String = "com.example.notes") = HomeScreenGridItem().apply {
        this.type = type
        packageName = pkg
        // "com.example.notes" gives the title "notes", which every action string in the Recorder
        // ends with.
        title = pkg.substringAfterLast('.')
    }

    /**
     * Keeps only the names whose menu item is visible, giving a set that can be compared directly
     * with the expected sets below.
     */
    private fun visible(popup: PopupMenu) = ids.filterValues { popup.menu.findItem(it).isVisible }.keys

    @Test
    fun eachShownItemCallsItsAction() {
        val actions = Recorder()
        // Each action is clicked on an item whose type shows it.
        for ((type, action) in listOf(0 to "move", 0 to "tap", 1 to "resize", 3 to "delete", 3 to "edit")) {
            val popup = activity.showGridItemMenu(activity.window.decorView, item(type), false, actions)
            assertEquals(true, shadowOf(popup).isShowing)
            assertEquals(true, popup.menu.findItem(ids.getValue(action)).isVisible)
            // performIdentifierAction runs the menu's click handling for that id without touching
            // any view.
            popup.menu.performIdentifierAction(ids.getValue(action), 0)
        }
        // The menu is handed over before it shows, and a click refreshes, acts, then closes it.
        assertEquals(
            listOf("moved", "tapped", "resized", "deleted", "edited")
                .flatMap { listOf("create", "refresh", "$it notes", "dismiss") },
            actions.calls
        )
    }

    @Test
    fun itemsShowByTypeAppAndReadOnly() {
        fun shown(item: HomeScreenGridItem, readOnly: Boolean = false) =
            visible(activity.showGridItemMenu(activity.window.decorView, item, readOnly, Recorder()))

        // An installed user app other than this launcher shows tap alongside move and edit.
        assertEquals(setOf("move", "tap", "edit"), shown(item(0)))
        // Tap needs a user app other than this launcher.
        assertEquals(setOf("move", "edit"), shown(item(0, "com.example.phone")))
        assertEquals(setOf("move", "edit"), shown(item(0, activity.packageName)))
        // A package that is not installed at all loses tap, just like the system app.
        assertEquals(setOf("move", "edit"), shown(item(0, "com.example.missing")))
        assertEquals(setOf("resize", "edit"), shown(item(1)))
        assertEquals(setOf("delete", "edit"), shown(item(3)))
        // Read-only hides delete and edit.
        assertEquals(setOf("move", "tap"), shown(item(0), readOnly = true))
        // Type 3 offers only delete and edit, and read-only hides both, leaving no visible item.
        assertEquals(setOf<String>(), shown(item(3), readOnly = true))
    }
}

/*
 * Runs the launcher's Room database under Robolectric and checks that the home grid, app list and
 * recent apps DAOs store, update, shift and delete rows as expected. DAO calls go through io,
 * which runs them on one background thread and waits for the result. Rows are read back sorted by
 * id, so they match the order of insertion. Each test closes the shared database instance and
 * clears it.
 */
package launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import com.soltetix.textsms.messaging.feature.launcher.databases.AppsDatabase
import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher
import com.soltetix.textsms.messaging.feature.launcher.models.HomeScreenGridItem
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LauncherDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val executor = Executors.newSingleThreadExecutor()

    // Room refuses the main thread, as the app's callers do its DAO work off it.
    private fun <T> io(block: () -> T): T = executor.submit(Callable(block)).get()

    /**
     * getDatabase is called on every use, so each call sees the instance that tearDown clears.
     */
    private val db get() = AppsDatabase.getDatabase(context)

    @After
    fun tearDown() {
        AppsDatabase.instance?.close()
        // Nulled as well as closed, so the next test's getDatabase call finds no instance.
        AppsDatabase.instance = null
        executor.shutdown()
    }

    private fun item(
        left: Int, top: Int = 0, page: Int = 0, pkg: String = "a.pkg", parentId: Long? = null
    ) = HomeScreenGridItem().apply {
        this.left = left
        this.top = top
        right = left + 1
        bottom = top + 1
        this.page = page
        packageName = pkg
        activityName = "$pkg.Main"
        title = pkg
        this.parentId = parentId
    }

    /**
     * Sorted by id, so the checks do not depend on the order getAll returns.
     */
    private fun grid() = io { db.getHomeScreenGridDao().getAll() }.sortedBy { it.id }

    /**
     * Every field set on the item, including the bitmap icon and the docked flag, reads back
     * unchanged. The database file must be named launchermodule1.0.db.
     */
    @Test
    fun homeGridItemKeepsEveryColumnInTheVersionedFile() {
        val icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val id = io {
            db.getHomeScreenGridDao().insertItem(item(2, top = 3, page = 1).apply {
                type = 1
                className = "a.pkg.Widget"
                widgetId = 42
                shortcutId = "s1"
                this.icon = icon
                docked = true
            })
        }

        val saved = grid().single()
        assertTrue(context.getDatabasePath("launchermodule1.0.db").exists())
        assertEquals(id, saved.id)
        assertEquals(listOf(2, 3, 3, 4, 1), listOf(saved.left, saved.top, saved.right, saved.bottom, saved.page))
        assertEquals(listOf("a.pkg", "a.pkg.Main", "a.pkg", "a.pkg.Widget", "s1"),
            listOf(saved.packageName, saved.activityName, saved.title, saved.className, saved.shortcutId))
        assertEquals(1, saved.type)
        assertEquals(42, saved.widgetId)
        assertTrue(saved.docked)
        assertNull(saved.parentId)
        assertEquals(Color.RED, saved.icon.getPixel(1, 1))
    }

    /**
     * updateTitle and updateWidgetId return how many rows they changed, and 0 for the absent id
     * 999. updateGridItem takes left, top, right, bottom, page, docked and parent, and then the id
     * of the row to change.
     */
    @Test
    fun updatesChangeOnlyTheNamedRow() {
        val dao = db.getHomeScreenGridDao()
        val id = io { dao.insertItem(item(0)) }
        val other = io { dao.insertItem(item(5)) }

        assertEquals(1, io { dao.updateTitle("Renamed", id) })
        assertEquals(1, io { dao.updateWidgetId(7, id) })
        assertEquals(0, io { dao.updateTitle("Nobody", 999) })
        io { dao.updateGridItem(1, 2, 3, 4, 5, true, other, id) }

        // Sorted by id, the first inserted row comes first and the second comes second.
        val (moved, untouched) = grid()
        assertEquals("Renamed", moved.title)
        assertEquals(7, moved.widgetId)
        assertEquals(listOf(1, 2, 3, 4, 5), listOf(moved.left, moved.top, moved.right, moved.bottom, moved.page))
        assertTrue(moved.docked)
        assertEquals(other, moved.parentId)
        assertEquals("a.pkg", untouched.title)
        assertEquals(5, untouched.left)
        assertFalse(untouched.docked)
    }

    /**
     * shiftLeft(folder, 1, -1, third) moves only children of folder whose left is above 1. So
     * second goes from 2 to 1, first stays at 1, third is skipped, and elsewhere has another
     * parent. Then a start of 0 and a shift of 10, with nothing skipped, moves all three children.
     * The folder itself has no parent and stays at 0.
     */
    @Test
    fun shiftLeftMovesLaterChildrenOfTheParentExceptTheIgnoredOne() {
        val dao = db.getHomeScreenGridDao()
        val folder = io { dao.insertItem(item(0)) }
        val first = io { dao.insertItem(item(1, parentId = folder)) }
        val second = io { dao.insertItem(item(2, parentId = folder)) }
        val third = io { dao.insertItem(item(3, parentId = folder)) }
        val elsewhere = io { dao.insertItem(item(4, parentId = 999)) }
        fun lefts() = grid().associate { it.id to it.left }

        io { dao.shiftLeft(folder, 1, -1, third) }
        assertEquals(mapOf(folder to 0, first to 1, second to 1, third to 3, elsewhere to 4), lefts())

        io { dao.shiftLeft(folder, 0, 10, null) }
        assertEquals(mapOf(folder to 0, first to 11, second to 11, third to 13, elsewhere to 4), lefts())
    }

    @Test
    fun shiftPagesMovesOnlyLaterPages() {
        val dao = db.getHomeScreenGridDao()
        io { dao.insertAll(listOf(item(0, page = 0), item(0, page = 1), item(0, page = 2), item(0, page = 3))) }

        // Pages above 1 move up by 1, so pages 0, 1, 2, 3 become 0, 1, 3, 4.
        io { dao.shiftPages(1, 1) }

        assertEquals(listOf(0, 1, 3, 4), grid().map { it.page })
    }

    /**
     * Only rows with exactly the given left, top, right, bottom and page are counted: two on page
     * 0 and one on page 1. Right 3 counts none, even though the cell at left 2 lies within that
     * range.
     */
    @Test
    fun countOverlappingCountsTheSameRectangleOnTheSamePage() {
        val dao = db.getHomeScreenGridDao()
        io { dao.insertAll(listOf(item(1, top = 1, page = 0), item(1, top = 1, page = 0), item(1, top = 1, page = 1), item(2, top = 1, page = 0))) }

        assertEquals(2, io { dao.countOverlapping(1, 1, 2, 2, 0) })
        assertEquals(1, io { dao.countOverlapping(1, 1, 2, 2, 1) })
        assertEquals(0, io { dao.countOverlapping(1, 1, 3, 2, 0) })
    }

    @Test
    fun packageDeletesRemoveTheItemsAndWhatTheyHold() {
        val dao = db.getHomeScreenGridDao()
        val folder = io { dao.insertItem(item(0, pkg = "gone")) }
        io { dao.insertItem(item(1, pkg = "kept.child", parentId = folder)) }
        val kept = io { dao.insertItem(item(2, pkg = "kept")) }
        val keptChild = io { dao.insertItem(item(3, pkg = "kept.child", parentId = kept)) }

        // Removes the child whose parent has the package gone, but not the item with that package,
        // so the folder stays.
        io { dao.deleteChildrenByPackage("gone") }
        assertEquals(listOf(folder, kept, keptChild), grid().map { it.id })

        // Now the folder itself is removed.
        io { dao.deleteByPackageName("gone") }
        assertEquals(listOf(kept, keptChild), grid().map { it.id })

        val again = io { dao.insertItem(item(0, pkg = "gone")) }
        io { dao.insertItem(item(1, pkg = "kept.child", parentId = again)) }
        // removeByPackage removes the item and its child in one call.
        io { dao.removeByPackage("gone") }
        assertEquals(listOf(kept, keptChild), grid().map { it.id })

        // Deleting a parent also removes its child, leaving the grid empty.
        io { dao.deleteItem(kept) }
        assertEquals(emptyList<Long>(), grid().map { it.id })
    }

    @Test
    fun appsAreReplacedAndDeletedByPackage() {
        val dao = db.getAppDao()
        fun apps() = io {
            // Reads the apps table directly with SQL, sorted by package name.
            db.openHelper.readableDatabase.query("SELECT package_name, title FROM apps ORDER BY package_name").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
            }
        }
        io { dao.insertApps(listOf(AppLauncher(null, "A", "a.pkg", "a.pkg.Main", 0, 1), AppLauncher(null, "B", "b.pkg", "b.pkg.Main", 1, 2))) }
        // An insert with the same package replaces that row, so title A becomes A2 and no
        // duplicate appears.
        io { dao.insertApps(listOf(AppLauncher(null, "A2", "a.pkg", "a.pkg.Main", 0, 1))) }
        assertEquals(listOf("a.pkg" to "A2", "b.pkg" to "B"), apps())

        io { dao.deleteAppsByPackageName("a.pkg") }
        assertEquals(listOf("b.pkg" to "B"), apps())
    }

    /**
     * Each add puts the app at order 0 and pushes the others down. Adding a, b, c and then a again
     * gives a, c, b with orders 0, 1, 2. Re-adding a keeps a single row for it, so there are three
     * distinct ids.
     */
    @Test
    fun addRecentAppPutsTheAppFirstOncePerPackage() {
        val dao = db.getRecentAppsDao()
        fun recent(pkg: String) = RecentApps(title = pkg, packageName = pkg, activityName = "$pkg.Main", order = 0, thumbnailColor = 0)

        io { dao.addRecentApp(recent("a")) }
        io { dao.addRecentApp(recent("b")) }
        io { dao.addRecentApp(recent("c")) }
        io { dao.addRecentApp(recent("a")) }

        val apps = io { dao.getAll() }
        assertEquals(listOf("a", "c", "b"), apps.map { it.packageName })
        assertEquals(listOf(0, 1, 2), apps.map { it.order })
        assertEquals(3, apps.map { it.id }.toSet().size)

        // Deleting one package leaves the other apps in their order, and deleteAll empties the
        // table.
        io { dao.deleteByPackageName("c") }
        assertEquals(listOf("a", "b"), io { dao.getAll() }.map { it.packageName })
        io { dao.deleteAll() }
        assertEquals(emptyList<RecentApps>(), io { dao.getAll() })
    }
}

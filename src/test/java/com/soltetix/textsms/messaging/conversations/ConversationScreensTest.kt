/*
 * Exercises the conversation screens under Robolectric. Each test starts an activity with long
 * extras, often after SmsStore.install() seeds message data, then acts on its views and checks
 * texts, visibility, finishing and the next intent started. Work scheduled on the IO scheduler
 * runs on the trampoline scheduler during every test and is reset afterwards, so it finishes on
 * the calling thread before the assertions. The search tests drive their screen through an
 * ActivityController and destroy it at the end.
 */
package com.soltetix.textsms.messaging.conversations

import com.soltetix.textsms.messaging.SmsStore
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.common.widget.QkSwitch
import com.soltetix.textsms.messaging.feature.blocking.BlockingActivity
import com.soltetix.textsms.messaging.feature.conversationinfo.ConversationInfoActivity
import com.soltetix.textsms.messaging.feature.gallery.GalleryActivity
import com.soltetix.textsms.messaging.feature.notificationprefs.NotificationPrefsActivity
import com.soltetix.textsms.messaging.feature.search.SearchActivity
import common.SearchAdapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import resources.R
import search.SearchConversationsAdapter

@RunWith(RobolectricTestRunner::class)
class ConversationScreensTest {

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Builds an intent for T with each pair added as a long extra and starts it through Robo. The
     * activities read these values back with getLongExtra.
     */
    private inline fun <reified T : AppCompatActivity> start(vararg extras: Pair<String, Long>): T =
        Robo.start(Intent(Robo.context, T::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }) as T

    @Test
    fun conversationInfoShowsTheThreadAndOpensItsNotificationSettings() {
        SmsStore.install()
        // Seeded thread 1 is titled by its address.
        val activity = start<ConversationInfoActivity>("threadId" to 1L)
        assertEquals("+100", activity.findViewById<android.widget.TextView>(R.id.conversationTitle).text.toString())
        activity.findViewById<View>(R.id.notificationsRow).performClick()
        // The click must start NotificationPrefsActivity carrying the same thread id.
        val next = Robo.next(activity)!!
        assertEquals(NotificationPrefsActivity::class.java.name, next.component!!.className)
        assertEquals(1L, next.getLongExtra("threadId", 0))
    }

    @Test
    fun blockingBackGoesToTheControllerFirstThenCloses() {
        val activity = start<BlockingActivity>()
        val list = activity.findViewById<LinearLayout>(R.id.blockedList)
        // An activated row stands for a selected entry. The first back press deactivates it and
        // keeps the screen open; only the second press finishes it.
        list.addView(View(activity).apply { isActivated = true })
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(list.getChildAt(0).isActivated)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blockingIsTitledBlockedMessages() {
        val activity = start<BlockingActivity>()
        assertEquals("Blocked messages", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun galleryPageTapTogglesTheToolbar() {
        // Pushing any view into the pager adapter's clicks acts as a tap on a page, and each push
        // flips the toolbar between visible and gone.
        val activity = start<GalleryActivity>("partId" to 9L)
        val toolbar = activity.findViewById<View>(R.id.toolbar)
        assertEquals(View.VISIBLE, toolbar.visibility)
        activity.pagerAdapter.clicks.onNext(toolbar)
        assertEquals(View.GONE, toolbar.visibility)
        activity.pagerAdapter.clicks.onNext(toolbar)
        assertEquals(View.VISIBLE, toolbar.visibility)
    }

    @Test
    fun notificationSettingsRowsFlipAndPerConversationHidesTheGlobalOnes() {
        // Without a threadId the screen shows the global settings. The wake row starts off, and a
        // click turns on both its switch and the stored wakeScreen preference for id 0.
        val global = start<NotificationPrefsActivity>()
        val wake = global.findViewById<View>(ResourceIds.wake)
        assertFalse(wake.findViewById<QkSwitch>(ResourceIds.checkbox).isChecked)
        wake.performClick()
        assertTrue(wake.findViewById<QkSwitch>(ResourceIds.checkbox).isChecked)
        assertTrue(AppPreferences(Robo.context).wakeScreen(0).get())
        assertEquals(View.VISIBLE, global.findViewById<View>(ResourceIds.action1).visibility)
        assertFalse(global.prefs.overlayPermissionGranted.get())

        // With threadId 2 the global-only action1 row is hidden. The wake row reads the thread's
        // own value, which is still off even though the global one was just turned on.
        val single = start<NotificationPrefsActivity>("threadId" to 2L)
        assertEquals(View.GONE, single.findViewById<View>(ResourceIds.action1).visibility)
        assertFalse(single.findViewById<View>(ResourceIds.wake).findViewById<QkSwitch>(ResourceIds.checkbox).isChecked)
    }

    @Test
    fun searchQueryDrivesResultsAndBackClearsTheSelectionFirst() {
        SmsStore.install()
        // Built through a controller so the test can destroy it at the end; the idle that follows
        // lets the first list load before counting.
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val activity = controller.get()
        Robo.idle()
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerView)
        // With no query the list uses SearchConversationsAdapter and shows both seeded threads.
        // Typing a query swaps in SearchAdapter, which gives one result for "invoice" and shows
        // the empty view for a query with no match.
        assertEquals(2, (list.adapter as SearchConversationsAdapter).itemCount)

        activity.searchEditText!!.setText("invoice")
        assertEquals(1, (list.adapter as SearchAdapter).itemCount)
        activity.searchEditText!!.setText("nothing like it")
        assertEquals(View.VISIBLE, activity.findViewById<View>(ResourceIds.empty).visibility)

        activity.searchEditText!!.setText("")
        // A fixed 1000 by 1000 measure and layout gives the RecyclerView child views; without it
        // getChildAt(0) would have no view to long-press.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performLongClick()
        assertEquals("1 selected", activity.title.toString())
        // Back first clears the selection and restores the "Search" title; only the next back
        // finishes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Search", activity.title.toString())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun selectAllSelectsEveryListedConversationAndSelectionIsNotShown() {
        // Seeds three conversations built from ids 1 to 3 instead of the default data.
        SmsStore.install((1L..3L).map { arrayOf<Any>(it, "+$it", "hello", it * 1000) })
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        val activity = controller.get()
        Robo.idle()
        val list = activity.findViewById<RecyclerView>(ResourceIds.recyclerView)
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performLongClick()
        list.getChildAt(1).performLongClick()
        assertEquals("2 selected", activity.title.toString())
        // While two are selected, the menu has no selectionAction item but a visible
        // selectionModeAction. Running that action selects all three listed conversations.
        val menu = activity.toolbar!!.menu
        assertNull(menu.findItem(ResourceIds.selectionAction))
        assertTrue(menu.findItem(ResourceIds.selectionModeAction).isVisible)
        menu.performIdentifierAction(ResourceIds.selectionModeAction, 0)
        assertEquals("3 selected", activity.title.toString())
        controller.destroy()
    }
}

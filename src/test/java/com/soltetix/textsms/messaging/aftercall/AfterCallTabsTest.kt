/*
 * Drives the four tabs of the after-call screen, which opens once an incoming call ends and its
 * notification is tapped. callEnded() installs eight SMS rows spread over seven threads, grants
 * READ_SMS, plays the call and opens the screen. Each test then takes a tab by index through
 * Calls.tab: 0 recent chats, 1 quick reply, 2 reminders, 3 quick actions. Results come from the
 * next started intent, the RecyclerView adapters and the alarm shadow. settle() polls because Room
 * writes on worker threads.
 */
package com.soltetix.textsms.messaging.aftercall

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aftercall.AfterCallFragment
import app.ui.binding.ConstraintTextBinding
import app.ui.binding.RadioOptionsBinding
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.SmsStore
import com.soltetix.textsms.messaging.feature.aftercall.activity.AfterCallActivity
import com.soltetix.textsms.messaging.feature.aftercall.receivers.ReminderReceiver
import com.soltetix.textsms.messaging.feature.compose.ComposeActivity
import messaging.ui.ActionButtonsFragment
import messaging.ui.MessageSelectionFragment
import messaging.ui.RemindersFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class AfterCallTabsTest {

    private lateinit var screen: AfterCallActivity

    @Before
    fun callEnded() {
        ShadowSettings.setCanDrawOverlays(true)
        Calls.noReminders()
        // Each row holds a thread id, a number, a body and a time. Threads 1 to 7 each get a
        // message at 1000 times t. Thread 7 also gets an older one at time 10, so its newest
        // message, "hello 7" at 7000, makes it the first thread listed.
        val rows = (1..7).map { t -> arrayOf<Any>(t.toLong(), "555000$t", "hello $t", 1000L * t) } +
            listOf(arrayOf<Any>(7L, "5550007", "older in thread 7", 10L))
        SmsStore.install(rows)
        // READ_SMS is granted so the panel can read the installed rows.
        shadowOf(Robo.context as Application).grantPermissions(Manifest.permission.READ_SMS)
        Calls.incoming("5551234")
        screen = Calls.tapNotification()
    }

    /** Waits for Room's worker threads and the main thread to settle. */
    private fun settle(done: () -> Boolean) {
        // Up to 100 rounds about 30 ms apart, roughly 3 seconds in all. It returns as soon as
        // done() holds; if it never does, it returns anyway and the asserts that follow report the
        // failure.
        repeat(100) { Robo.idle(); if (done()) return; Thread.sleep(30) }
    }

    @Test
    fun panelListsTheFiveNewestThreadsAndOpensOne() {
        val panel = Calls.tab(screen, 0) as AfterCallFragment
        val list = panel.requireView().findViewById<RecyclerView>(app.resources2.ResourceIds.recentChatList)
        // Of the seven threads, only the five newest are listed.
        assertEquals(5, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("hello 7", first.findViewById<TextView>(app.resources2.ResourceIds.messageText).text)
        // The click opens ComposeActivity for thread 7 and finishes the after-call screen.
        first.performClick()
        val opened = Robo.next(screen)!!
        assertEquals(ComposeActivity::class.java.name, opened.component!!.className)
        assertEquals(7L, opened.getLongExtra("threadId", 0))
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun withoutTheContactsPermissionThePanelShowsTheNumbers() {
        // The provider is registered under the contacts authority, so every contacts query throws
        // SecurityException. The panel must still list five threads.
        Robolectric.setupContentProvider(RefusingContacts::class.java, ContactsContract.AUTHORITY)
        // The screen is opened again so its panel queries only after the refusing provider is in
        // place.
        screen = Calls.tapNotification()
        val panel = Calls.tab(screen, 0) as AfterCallFragment
        val list = panel.requireView().findViewById<RecyclerView>(app.resources2.ResourceIds.recentChatList)
        assertEquals(5, list.adapter!!.itemCount)
    }

    /** The contacts store of a device where READ_CONTACTS was not granted. */
    class RefusingContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            throw SecurityException("READ_CONTACTS not granted")
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri) = null
    }

    @Test
    fun quickReplyGoesToTheCaller() {
        val reply = Calls.tab(screen, 1) as MessageSelectionFragment
        val binding = RadioOptionsBinding.bind(reply.requireView())
        binding.input.setText("Call you at five")
        // Clicking the icon sends: a SENDTO intent to the caller's sms: number, with the typed
        // text as sms_body.
        binding.icon.performClick()
        val sms = Robo.next(screen)!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("sms:5551234", sms.dataString)
        assertEquals("Call you at five", sms.getStringExtra("sms_body"))
    }

    @Test
    fun quickActionsOpenTheirApps() {
        val actions = ConstraintTextBinding.bind((Calls.tab(screen, 3) as ActionButtonsFragment).requireView())
        // Clicks the five buttons in order and collects the intent each one starts. performClick
        // runs the listener at once, so the intent is already there.
        val opened = listOf(actions.title, actions.caption, actions.detail, actions.subtitle, actions.footer).map {
            it.performClick(); Robo.next(screen)!!
        }
        assertEquals(listOf("tel:", "sms:", "geo:0,0?q=", null, "https://www.google.com/"), opened.map { it.dataString })
        // The fourth button opens a calendar event editor by MIME type, which is why its data is
        // null.
        assertEquals(Intent.ACTION_EDIT, opened[3].action)
        assertEquals("vnd.android.cursor.item/event", opened[3].type)
        assertEquals("com.android.chrome", opened[4].`package`)
    }

    @Test
    fun reminderIsAddedListedEditedAndDeletedWithItsAlarm() {
        val tab = Calls.tab(screen, 2) as RemindersFragment
        val list = tab.requireView().findViewById<RecyclerView>(app.resources2.ResourceIds.recyclerList)
        val alarms = shadowOf(Robo.context.getSystemService(AlarmManager::class.java))
        // Fills the latest ReminderEditDialog's input, then clicks its summary view, which saves
        // the reminder.
        fun save(title: String) {
            val dialog = ShadowDialog.getLatestDialog() as dialog.ReminderEditDialog
            dialog.binding.input.setText(title)
            dialog.binding.summary.performClick()
        }
        // Clicking the empty-state text opens a dialog for a new reminder.
        tab.requireView().findViewById<TextView>(app.resources2.ResourceIds.emptyText).performClick()
        Robo.idle()
        // The picker's time is read before saving so it can be compared with the armed alarm's
        // time.
        val due = (ShadowDialog.getLatestDialog() as dialog.ReminderEditDialog).binding.picker.timeInMillis
        save("Call back")
        settle { list.adapter!!.itemCount == 1 && alarms.scheduledAlarms.size == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(due, alarm.triggerAtTime)
        // The alarm's intent carries the caller's number as mobile_number.
        assertEquals("5551234", shadowOf(alarm.operation).savedIntent.getStringExtra("mobile_number"))

        // Clicking the row reopens the dialog for editing. Saving re-arms the alarm with the new
        // title while keeping one item and one alarm.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Robo.idle()
        save("Call back about the invoice")
        // Null unless exactly one alarm is armed.
        fun armedTitle() = alarms.scheduledAlarms.singleOrNull()?.let { shadowOf(it.operation).savedIntent.getStringExtra("reminder_title") }
        settle { armedTitle() == "Call back about the invoice" }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Call back about the invoice", armedTitle())

        // Clicking the item label deletes the reminder, and its alarm goes with it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(app.resources2.ResourceIds.itemLabel).performClick()
        settle { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}

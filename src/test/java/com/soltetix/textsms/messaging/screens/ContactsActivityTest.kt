/*
 * Checks the contact picker against the AddressBook provider, registered under the Contacts
 * authority before each test. The list shows one row per contact, and search filters it. A contact
 * with one number is returned at once, and one with several numbers raises a chooser whose Always
 * button remembers the pick. Results come back in the finishing activity's result intent as a
 * serializable chips map keyed by contact id.
 */
package com.soltetix.textsms.messaging.screens

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.contacts.Contact
import com.soltetix.textsms.messaging.feature.contacts.ContactsActivity
import com.soltetix.textsms.messaging.feature.contacts.PhoneNumber
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import resources.R

/** The address book: Ann has one number, Bob two. */
class AddressBook : ContentProvider() {
    /**
     * Each row is one phone number, so Bob appears twice under contact id 2, and the picker must
     * group rows by id to list two contacts.
     */
    private val rows = listOf(
        listOf(1L, "Ann", "555-0101", Phone.TYPE_MOBILE),
        listOf(2L, "Bob", "555-0202", Phone.TYPE_MOBILE),
        listOf(2L, "Bob", "555-0203", Phone.TYPE_WORK),
    )

    /**
     * Selection, arguments and sort are ignored, so every query returns all three rows; any
     * requested column other than id, name, number and type comes back null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            rows.forEach { row -> addRow(projection!!.map { column ->
                when (column) { Phone.CONTACT_ID -> row[0]; Phone.DISPLAY_NAME -> row[1]; Phone.NUMBER -> row[2]; Phone.TYPE -> row[3]; else -> null }
            }) }
        }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ContactsActivityTest {
    /**
     * The number a test picks from Bob's chooser, the work line, labelled Work from TYPE_WORK.
     */
    private val bobAtWork = Contact(2, "Bob", listOf(PhoneNumber("555-0203", "Work")))

    @Before
    fun addressBook() {
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
    }

    private fun open() = Robo.start(Intent(Robo.context, ContactsActivity::class.java))

    private fun RecyclerView.row(position: Int): View { laidOut(); return getChildAt(position) }

    private fun Activity.tapContact(position: Int) {
        findViewById<RecyclerView>(R.id.contacts).row(position).performClick()
        // Idling runs the work the tap posted, such as showing the chooser or finishing.
        Robo.idle()
    }

    private fun Activity.chips(): HashMap<*, *> {
        assertTrue(isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        val chips = shadowOf(this).resultIntent.getSerializableExtra("chips") as HashMap<*, *>
        // Writing the map fails the test with NotSerializableException if any contact or number in
        // it cannot be serialized.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(chips) // crosses processes as it must
        return chips
    }

    /**
     * Returns the chooser dialog's root view, reached through its R.id.list child.
     */
    private fun chooser(): View = ShadowDialog.getLatestDialog().findViewById<View>(R.id.list)!!.rootView

    @Test
    fun searchNarrowsTheListAndAOneNumberContactIsReturnedAtOnce() {
        val picker = open()
        val list = picker.findViewById<RecyclerView>(R.id.contacts)
        assertEquals(2, list.adapter!!.itemCount)

        // "an" matches Ann only if case is ignored, and Bob not at all, so one row remains.
        picker.findViewById<EditText>(R.id.search).setText("an")
        assertEquals(1, list.adapter!!.itemCount)
        picker.tapContact(0)

        assertEquals(mapOf(1L to Contact(1, "Ann", listOf(PhoneNumber("555-0101", "Mobile")))), picker.chips())
    }

    @Test
    fun aChosenNumberIsReturnedAndAlwaysIsRemembered() {
        val picker = open()
        // Row 1 is Bob, whose two numbers raise the chooser.
        picker.tapContact(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Row 1 of the chooser is the second number, the work line.
        chooser().findViewById<RecyclerView>(R.id.list).row(1).performClick()
        chooser().findViewById<View>(R.id.secondaryButton).performClick() // Always
        Robo.idle()

        assertEquals(mapOf(2L to bobAtWork), picker.chips())
        assertFalse(dialog.isShowing)

        // A new picker returns the work number without any dialog, because Always saved the
        // choice.
        val again = open()
        again.tapContact(1)
        assertEquals(mapOf(2L to bobAtWork), again.chips())
    }

    @Test
    fun cancelKeepsThePickerOpenAndJustOnceTakesTheCheckedNumber() {
        val picker = open()
        picker.tapContact(1)
        // Cancelling the chooser leaves the picker open and returns nothing.
        ShadowDialog.getLatestDialog().cancel()
        Robo.idle()
        assertFalse(picker.isFinishing)

        picker.tapContact(1)
        // With no row tapped, Just once returns the mobile number, the one checked by default.
        chooser().findViewById<View>(R.id.primaryButton).performClick() // Just once
        Robo.idle()
        assertEquals(mapOf(2L to Contact(2, "Bob", listOf(PhoneNumber("555-0202", "Mobile")))), picker.chips())
    }

    @Test
    fun theToolbarsBackButtonLeaves() {
        val picker = open()
        // The toolbar's home item finishes the picker.
        picker.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(picker.isFinishing)
    }
}

/*
 * Drives the feedback screen through taps, typing and the image picker, then checks what it sends
 * to a MockWebServer and what it toasts. Each test starts the server and points ApiClient at it
 * before the screen opens, so every request from the screen gets the queued response. The server
 * is shut down after the test. Sending finishes on a callback, so sendAndWait polls until the
 * screen is finishing and idles the main looper between checks so that callback can run.
 */
package com.soltetix.textsms.messaging.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.language.feedback.FeedbackActivity
import common.ApiClient
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import resources.R

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val server = MockWebServer()
    private lateinit var screen: FeedbackActivity

    @Before
    fun open() {
        server.start()
        // This must run after start(), because the URL carries the server's port. It must also run
        // before the screen opens, so the screen's requests come here.
        ApiClient.baseUrl = server.url("/").toString()
        screen = Robo.start(Intent(Robo.context, FeedbackActivity::class.java)) as FeedbackActivity
    }

    @After
    fun stop() = server.shutdown()

    private fun tap(id: Int) = screen.findViewById<View>(id).performClick()
    private fun type(text: String) = screen.findViewById<EditText>(R.id.feedback_et).setText(text)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private val images get() = screen.findViewById<RecyclerView>(R.id.image_recycler_view)

    /** The user picks a picture in the system's picker. */
    private fun pickImage(name: String) {
        // The screen asks for a picture with a started-for-result intent. The shadow hands that
        // intent back so a result can be delivered to it.
        tap(R.id.add_image_view)
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The file's text is written so the multipart body can later be searched for it.
        val file = File(Robo.context.filesDir, name).apply { writeText("picture $name") }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun sendAndWait(): Boolean {
        tap(R.id.tv_send)
        // This runs up to 250 rounds of 20 ms, about five seconds. If the screen never finishes,
        // the method returns false and the caller's assertion fails.
        repeat(250) { if (screen.isFinishing) return true; Thread.sleep(20); Robo.idle() }
        return false
    }

    /**
     * The typed text is twenty characters, so it selects Others by itself. Tapping Bugs as well
     * yields the tags "Bugs, Others" in the body.
     */
    @Test
    fun sendPostsTheTagsTextAndImagesToTheServer() {
        server.enqueue(MockResponse().setBody("ok"))
        tap(R.id.bugs_tv)
        type("Pictures do not load")
        pickImage("a.jpg")

        assertTrue(sendAndWait())

        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/apps_feedback/apps_feedback.php", request.path)
        val body = request.body.readUtf8()
        listOf("name=\"packagename\"", Robo.context.packageName, "Bugs, Others", "Pictures do not load",
            "name=\"version\"", "1.2", "name=\"feedback_img[]\"", "picture a.jpg").forEach {
            assertTrue(it, body.contains(it))
        }
        assertEquals(Robo.context.getString(R.string.feedback_sent), toast())
    }

    /**
     * A 500 response still closes the screen, with the failure toast shown in place of the success
     * one.
     */
    @Test
    fun aServerErrorIsToldAndTheScreenCloses() {
        server.enqueue(MockResponse().setResponseCode(500))
        tap(R.id.crash_tv)

        assertTrue(sendAndWait())
        assertEquals(Robo.context.getString(R.string.feedback_failed), toast())
    }

    /**
     * "hello!" is six characters and selects Others, while "hello" is five and unselects it.
     * Sending with no tag selected toasts the empty message. After the longer text selects Others
     * and a tap turns it off again, the select-others toast shows and no request reaches the
     * server.
     */
    @Test
    fun sixCharactersSelectOthersAndFewerUnselectIt() {
        val others = screen.findViewById<View>(R.id.others_tv)
        type("hello!")
        assertTrue(others.isSelected)
        type("hello")
        assertFalse(others.isSelected)

        tap(R.id.tv_send)
        assertEquals(Robo.context.getString(R.string.feedback_empty), toast())

        type("hello, it crashes")
        tap(R.id.others_tv)
        tap(R.id.tv_send)
        assertEquals(Robo.context.getString(R.string.select_others), toast())
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS))
    }

    /**
     * Of five picks only four images are kept, and the limit toast is shown. The list is laid out
     * so the first row and its remove button exist, and tapping that button leaves three.
     */
    @Test
    fun atMostFourImagesAndARemovedOneGoes() {
        (1..5).forEach { pickImage("$it.jpg") }
        assertEquals(4, images.adapter!!.itemCount)
        assertEquals(Robo.context.getString(R.string.image_limit_reached), toast())

        images.laidOut()
        images.getChildAt(0).findViewById<View>(R.id.remove).performClick()
        assertEquals(3, images.adapter!!.itemCount)
    }
}

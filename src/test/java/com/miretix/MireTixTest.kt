/*
 * Robolectric tests for the push-notification library: token registration, received pushes,
 * rendering options, click and dismiss tracking, user properties and the debug log. setUp points
 * ApiClient at a MockWebServer that answers every request with an empty JSON body, using status
 * 500 while failing is set. It also clears the processed message ids and reinitialises WorkManager
 * with single-thread executors. Tests trigger the library through mireTix, the messaging service
 * or NotificationRenderer, then read the server's requests through request, the notifications
 * posted to the shadow notification manager, and the stored preferences. await bridges work
 * finishing on other threads.
 */
package com.miretix

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.miretix.fcmreceiver.NotificationIdsProcessorManager
import com.miretix.fcmreceiver.NotificationWorkManagerOSProcessor
import com.soltetix.textsms.messaging.Robo
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MireTixTest {
    private val server = MockWebServer()
    private val app get() = Robo.context
    private val prefs get() = PreferenceUtil.getInstance(app)
    /**
     * A getter, so each read reflects every notification posted up to that moment.
     */
    private val shownNotifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(if (failing) 500 else 200).setBody("{}")
        }
        server.start()
        ApiClient.baseUrl = server.url("/").toString()
        // processedMessageIds is static and outlives a test, so it is cleared here; otherwise an
        // id from an earlier test would suppress a push.
        NotificationWorkManagerOSProcessor.processedMessageIds.clear()
        // Clearing the delegate lets WorkManager.initialize run again in every test instead of
        // failing because an instance already exists.
        WorkManagerImpl.setDelegate(null)
        // WorkManager works off the main thread, as on a device.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The dispatcher reads this on the server's thread for each request, so flipping it mid-test
     * changes only the responses that follow.
     */
    private var failing = false

    /** The next request the server got, as path and decoded form fields. */
    private fun request(): Pair<String, Map<String, String>> {
        // Waits up to five seconds; the !! turns a request that never came into a test failure.
        val r = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Splits the urlencoded body into pairs; limit 2 keeps any '=' inside a value, and
        // URLDecoder turns '+' and %-escapes back into text. For example, "op=view&cid=7" gives
        // {op=view, cid=7}.
        val form = r.body.readUtf8().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = it.split('=', limit = 2); k to URLDecoder.decode(v, "UTF-8")
        }
        return r.path!! to form
    }

    private fun await(done: () -> Boolean) {
        // Up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds, then
        // one final assertion that fails the test if the condition still does not hold.
        repeat(100) { if (done()) return; Robo.idle(); Thread.sleep(50) }
        assertTrue(done())
    }

    /** A push handed over as FCM hands it to the service, on a worker thread; then its rendering awaited. */
    private fun push(vararg data: Pair<String, String>, shown: Int = 1) {
        val service = Robolectric.buildService(mireTixMessagingService::class.java).create().get()
        // join waits only for onMessageReceived to return; the notification may be posted later,
        // hence the await on the count.
        thread { service.onMessageReceived(RemoteMessage(bundleOf(*data))) }.join()
        await { shownNotifications.size == shown }
    }

    private fun render(vararg data: Pair<String, String>): Notification {
        // Renders directly, skipping the service and its message-id check, then idles the main
        // looper before taking the newest notification.
        NotificationRenderer.show(Payload(JSONObject(mapOf(*data))))
        Robo.idle()
        return shownNotifications.last()
    }

    @Test
    fun subscribingSendsTheFcmTokenToTheServer() {
        mireTix.setSubscription(true)
        Robo.idle()
        val (path, form) = request()
        assertEquals("/api/register", path)
        assertEquals(FirebaseMessaging.getInstance().token.result, form["token"])
        assertEquals("1", form["sub"])
        assertEquals("1", form["pid"])
        // Waiting for isTokenUpdated makes the second call run in the registered state.
        await { prefs.getBoolean("isTokenUpdated") }
        // Registered: a second check sends nothing more than the day's visit.
        mireTix.setSubscription(true)
        assertEquals("/api/visit", request().first)
        // A 300 ms window with no further request shows that nothing beyond the visit was sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun onHuaweiTheHmsTokenIsRegistered() {
        ShadowBuild.setManufacturer("HUAWEI")
        mireTix.setSubscription(true)
        val (path, form) = request()
        assertEquals("/api/register", path)
        // The form must carry the token stored under hms_token, and that token must not be empty.
        assertEquals(prefs.getStringData("hms_token"), form["hms_token"])
        assertTrue(form["hms_token"]!!.isNotEmpty())
    }

    @Test
    fun aPushIsPostedAndItsViewReported() {
        push("message_ids" to "m1", "title" to "Sale", "message" to "Half price", "cid" to "7", "rid" to "9")
        val n = shownNotifications.single()
        assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Half price", n.extras.getString(Notification.EXTRA_TEXT))
        // The view report follows the post and echoes the push's cid and rid.
        val (path, form) = request()
        assertEquals("/api/view", path)
        assertEquals("view", form["op"])
        assertEquals("7", form["cid"])
        assertEquals("9", form["rid"])
    }

    @Test
    fun aMessageIdShowsOnceUntilTheIdsAreCleared() {
        push("message_ids" to "m2", "title" to "First", "tag" to "a")
        // Same message id with a different tag: the id alone makes this push a duplicate, so it is
        // dropped.
        push("message_ids" to "m2", "title" to "Again", "tag" to "b")
        // push returns as soon as one notification exists, so this pause gives a wrongly posted
        // second one time to appear.
        Thread.sleep(300)
        Robo.idle()
        assertEquals(listOf("First"), shownNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
        // The ids are forgotten five hours on.
        val cleanup = WorkManager.getInstance(app).getWorkInfosByTag(NotificationIdsProcessorManager::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, cleanup.state)
        assertEquals(Duration.ofHours(5).toMillis(), cleanup.initialDelayMillis)
    }

    @Test
    fun theExpiryTimerSetsTheTimeout() {
        val now = System.currentTimeMillis()
        val live = render("title" to "Live", "expiry" to "90", "created_on" to now.toString(), "tag" to "1")
        // expiry is in seconds counted from created_on: 90 s from now gives a timeout between 85
        // 000 and 90 000 ms, depending on how much time has passed.
        assertTrue(live.timeoutAfter in 85_000..90_000)
        val over = render("title" to "Over", "expiry" to "90", "created_on" to (now - 200_000).toString(), "tag" to "2")
        // Created 200 s ago, past its 90 s expiry, the push gets a 1 ms timeout rather than zero.
        assertEquals(1, over.timeoutAfter)
        // Without expiry, timeoutAfter stays 0, which means no timeout.
        assertEquals(0, render("title" to "None", "tag" to "3").timeoutAfter)
    }

    @Test
    fun aClickIsTrackedAndOpensTheLink() {
        val n = render("title" to "Sale", "link" to "https://shop.example/", "cid" to "7", "rid" to "9", "tag" to "s")
        // savedIntent is the intent the PendingIntent wraps; starting NotificationActionActivity
        // with it reproduces the tap.
        val click = shadowOf(n.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(NotificationActionActivity::class.java, click).create().get()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/", opened.dataString)
        // A view report may come first, so it is skipped to reach the click report.
        val (path, form) = request().let { if (it.first == "/api/view") request() else it }
        assertEquals("/api/click", path)
        assertEquals("click", form["op"])
        assertEquals("https://shop.example/", form["ln"])
    }

    @Test
    fun closingAStickyPushRemovesItAndTracksButtonThree() {
        val n = render("title" to "Sticky", "sticky" to "1", "cid" to "7", "tag" to "k")
        // FLAG_ONGOING_EVENT stops the user from swiping the notification away, so it can only be
        // removed through the dismiss intent.
        assertTrue(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The dismiss intent is built with "k".hashCode(), the tag's hash code, so it targets the
        // sticky notification posted with tag "k".
        app.sendBroadcast(NotificationRenderer.buildDismissIntent(Payload(JSONObject(mapOf("cid" to "7"))), "k".hashCode()))
        Robo.idle()
        assertTrue(shownNotifications.isEmpty())
        val (path, form) = request().let { if (it.first == "/api/view") request() else it }
        assertEquals("/api/click", path)
        assertEquals("3", form["btn"])
    }

    @Test
    fun onlyChangedUserPropertiesAreSent() {
        prefs.setIdData("pid", "1")
        prefs.setStringData("deviceToken", "t")
        // Keys and values are lowercased before sending: City to Paris goes out as
        // {"city":"paris"}.
        mireTix.addUserProperty(mapOf("City" to "Paris"))
        val (path, form) = request()
        assertEquals("/prp/prp", path)
        assertEquals("""{"city":"paris"}""", form["val"])
        // Once the sent value is stored in the user_properties preferences, later calls compare
        // against it.
        await { app.getSharedPreferences("user_properties", 0).getString("city", null) == "paris" }
        mireTix.addUserProperty(mapOf("city" to "PARIS"))
        // "PARIS" lowercases to the stored "paris", so no request arrives within 500 ms.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun unsentUserPropertiesAreReplayedOnceTheTokenIsRegistered() {
        prefs.setIdData("pid", "1")
        prefs.setStringData("deviceToken", "t")
        // Every response is now 500, so the property send fails.
        failing = true
        mireTix.addUserProperty(mapOf("city" to "New York, NY"))
        // Takes the failed request off the queue, so the later search meets only new requests.
        request()
        // After the failure, the properties wait in userPropertiesData.
        await { prefs.getStringData("userPropertiesData").isNotEmpty() }
        failing = false
        // Calling the registration callback directly, as a successful register does, replays the
        // saved properties.
        TokenRegisteredCallback(prefs).onSuccess("{}")
        // Takes requests until one reaches /prp/prp; a five-second take that returns null ends the
        // sequence, and first then throws.
        val sent = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path == "/prp/prp" }
        // The whole body is decoded because the value's comma, spaces and quotes are encoded in
        // the form.
        assertTrue(URLDecoder.decode(sent.body.readUtf8(), "UTF-8").contains("""{"city":"new york, ny"}"""))
    }

    @Test
    fun propertiesSavedBeforeAnyTokenAreSentOnceOneIsRegistered() {
        prefs.setIdData("pid", "1")
        // No deviceToken is stored yet, so the properties are only saved at this point.
        mireTix.addUserProperty(mapOf("city" to "New York, NY"))
        await { prefs.getStringData("userPropertiesData").isNotEmpty() }
        prefs.setStringData("deviceToken", "t")
        TokenRegisteredCallback(prefs).onSuccess("{}")
        val sent = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path == "/prp/prp" }
        assertTrue(URLDecoder.decode(sent.body.readUtf8(), "UTF-8").contains("""{"city":"new york, ny"}"""))
    }

    @Test
    fun theRegistrationIsWrittenToTheDebugLog() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        DebugLogFiles.prepareDebugDirectory(app)
        mireTix.setSubscription(true)
        Robo.idle()
        // iz_fileExits is set once the log file has been written.
        await { prefs.getBoolean("iz_fileExits") }
        // In the app's own files, not in public storage that other apps read.
        val log = java.io.File(app.filesDir, "DATB.907135001.debug/pid.debug").readText()
        assertTrue(log.contains("RegisterToken\n{") && log.contains(prefs.getStringData("deviceToken")))

        // Android 10 shares the log by e-mail as a content URI; a file URI would throw there.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to 29 for this one call and restored in finally, so later tests see
        // the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try { DebugLogFiles.sendDebugEmail(screen) } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // sendDebugEmail starts a chooser whose EXTRA_INTENT holds the send intent, with the log
        // attached as EXTRA_STREAM.
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", shared.scheme)
        // Reading the URI through the content resolver checks that it serves the log itself.
        assertTrue(app.contentResolver.openInputStream(shared)!!.bufferedReader().readText().contains("RegisterToken"))
    }
}

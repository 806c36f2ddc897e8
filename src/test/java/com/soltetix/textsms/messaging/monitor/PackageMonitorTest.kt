/*
 * Exercises the install and uninstall monitors. Their setting cards and advantages screens flip
 * MonitorPreferences.primaryEnabled and secondaryEnabled, and package broadcasts open
 * InstallUninstallActivity only for the monitor that is on. packageEvent hands a package intent to
 * each receiver that the package manager resolves, then reads back whatever activity was started.
 * install registers a package with a temporary APK and a launcher activity, so the install screen
 * has a label, a size and something to open. afterProgress moves the main looper past the screen's
 * timed progress before the action button is checked.
 */
package com.soltetix.textsms.messaging.monitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.packagemonitor.activity.InstallUninstallActivity
import com.soltetix.textsms.messaging.feature.packagemonitor.activity.PackageMonitorAdvantagesActivity
import com.soltetix.textsms.messaging.feature.packagemonitor.activity.PackageMonitorDisableConfirmationActivity
import com.soltetix.textsms.messaging.feature.packagemonitor.activity.PackageMonitorSettingActivity
import core.MonitorPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PackageMonitorTest {

    /**
     * The system's package broadcast; what it opened, if anything. Robolectric registers manifest
     * receivers without their data scheme (robolectric#4001), so the broadcast goes, as the system
     * sends it, to the receivers that the package manager resolves from the manifest.
     */
    private fun packageEvent(action: String, pkg: String): Intent? {
        // The package: data URI carries the name that the receivers, and then the install screen,
        // look up.
        val intent = Intent(action, Uri.parse("package:$pkg"))
        // Each resolved receiver is created by reflection through its no-argument constructor and
        // called directly on the test thread.
        for (receiver in Robo.context.packageManager.queryBroadcastReceivers(intent, 0)) {
            (Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver)
                .onReceive(Robo.context, intent)
        }
        // Idling runs anything the receivers posted to the main looper before the started activity
        // is read.
        Robo.idle()
        return shadowOf(Robo.context as Application).nextStartedActivity
    }

    private fun install(pkg: String, label: String) {
        // A file of 4096 bytes gives the install screen a size of about 4 kB; deleteOnExit removes
        // it when the JVM exits.
        val apk = File.createTempFile("app", ".apk").apply { writeBytes(ByteArray(4096)); deleteOnExit() }
        // The package manager returns nonLocalizedLabel as the app's label, which is how the
        // screen comes to show Notes.
        val app = ApplicationInfo().apply { packageName = pkg; sourceDir = apk.path; nonLocalizedLabel = label }
        val pm = shadowOf(Robo.context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        // A MAIN/LAUNCHER activity gives the package a launch intent, which the Open app button
        // then starts.
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * packageMonitorType picks which monitor the advantages screen describes; the tests show that
     * 1 is the install monitor.
     */
    private fun advantages(type: Int) = Robo.start(
        Intent(Robo.context, PackageMonitorAdvantagesActivity::class.java).putExtra("packageMonitorType", type)
    ) as PackageMonitorAdvantagesActivity

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun afterProgress(screen: InstallUninstallActivity): TextView {
        // Three seconds of virtual main-looper time run the screen's delayed steps without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The action button is the titleText view, and it must be visible once the progress has
        // run.
        return screen.findViewById<TextView>(R.id.titleText).also { assertEquals(View.VISIBLE, it.visibility) }
    }

    @Test
    fun settingsTurnEachMonitorOnAndOff() {
        val setting = Robolectric.buildActivity(PackageMonitorSettingActivity::class.java).setup()
        val screen = setting.get().binding
        // textTwo belongs to cardTwo, which is the uninstall monitor.
        assertEquals("Monitor off", screen.textTwo.text)

        screen.cardTwo.performClick()
        val uninstalls = Robo.start(Robo.next(setting.get())!!) as PackageMonitorAdvantagesActivity
        assertEquals("App uninstall monitor", uninstalls.binding.messageView.text)
        assertEquals(3, uninstalls.binding.leftLayout.childCount)
        uninstalls.binding.primaryButton.performClick()
        assertTrue(MonitorPreferences.secondaryEnabled)
        // Only the second card has changed, and the first still reads Monitor off, so the two
        // flags are independent.
        setting.pause().resume()
        assertEquals("Monitor on", screen.textTwo.text)
        assertEquals("Monitor off", screen.textOne.text)

        // With its monitor now on, the secondary button on this same advantages screen opens the
        // confirmation screen.
        uninstalls.binding.secondaryButton.performClick()
        val confirm = Robo.start(Robo.next(uninstalls)!!) as PackageMonitorDisableConfirmationActivity
        assertTrue(confirm.binding.toggleSwitch.isChecked)
        confirm.binding.toggleSwitch.performClick()
        assertFalse(MonitorPreferences.secondaryEnabled)
    }

    @Test
    fun settingsCardsAreTitledWithTheirMonitors() {
        val screen = (Robo.start(Intent(Robo.context, PackageMonitorSettingActivity::class.java)) as PackageMonitorSettingActivity).binding
        for ((card, title) in listOf(screen.cardOne to "App install monitor", screen.cardTwo to "App uninstall monitor")) {
            // findViewsWithText matches views whose text contains the title, ignoring case, and
            // single() fails unless exactly one view under the card matches.
            val found = ArrayList<View>().also { card.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
            // The title is the failure message, so a failure names the card that broke.
            assertEquals(title, View.VISIBLE, found.single().visibility)
        }
    }

    @Test
    fun typeOneIsTheInstallMonitor() {
        val installs = advantages(1)
        assertEquals("App install monitor", installs.binding.messageView.text)
        // While the install monitor is off, the secondary button only closes the screen and starts
        // nothing.
        installs.binding.secondaryButton.performClick()
        assertTrue(installs.isFinishing)
        assertNull(Robo.next(installs))

        // A fresh type-1 screen enables only the primary flag and leaves the uninstall flag off.
        advantages(1).binding.primaryButton.performClick()
        assertTrue(MonitorPreferences.primaryEnabled)
        assertFalse(MonitorPreferences.secondaryEnabled)
    }

    @Test
    fun anInstallShowsTheAppThenOpensIt() {
        MonitorPreferences.primaryEnabled = true
        install("com.example.notes", "Notes")

        val screen = Robo.start(packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.notes")!!) as InstallUninstallActivity
        val root = screen.window.decorView
        assertEquals("Notes", root.text(R.id.firstText))
        // The regex accepts the size with or without a locale's decimal part, for example 4 kB,
        // 4.10 kB or 4,10 kB; the actual text is the failure message.
        assertTrue(root.text(R.id.secondText), root.text(R.id.secondText).matches(Regex("Size: 4[.,]?\\d* kB")))
        // The header stays hidden on the install screen.
        assertEquals(View.GONE, root.findViewById<View>(R.id.headerLayout).visibility)

        val open = afterProgress(screen)
        assertEquals("Open app", open.text.toString())
        open.performClick()
        // Open app starts the installed package's launcher activity and finishes the screen.
        assertEquals("com.example.notes", Robo.next(screen)!!.component!!.packageName)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anUninstallEndsWithDone() {
        MonitorPreferences.secondaryEnabled = true

        // No package is installed under the removed name, so the screen shows no app details and
        // its content layout stays gone.
        val screen = Robo.start(packageEvent(Intent.ACTION_PACKAGE_REMOVED, "com.example.gone")!!) as InstallUninstallActivity
        assertEquals(View.GONE, screen.findViewById<View>(R.id.contentLayout).visibility)
        val done = afterProgress(screen)
        assertEquals("Done", done.text.toString())
        done.performClick()
        assertTrue(screen.isFinishing)
        // Done only closes the screen; nothing else is started.
        assertNull(Robo.next(screen))
    }

    @Test
    fun noInstallScreenWhileItsMonitorIsOff() {
        // Only the uninstall flag is on, so an install broadcast must start nothing.
        MonitorPreferences.secondaryEnabled = true
        assertNull(packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.notes"))
    }
}

/*
 * Helpers shared by the Robolectric tests, each acting on the Robolectric application or its
 * shadows: setting network state, holding the home role, draining the main looper, and starting
 * activities the way the system would.
 */
package com.soltetix.textsms.messaging

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the host does in tests: network state, home role, starting activities as Android would. */
object Robo {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun online(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        if (on) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // A fresh capabilities object with only the internet capability is attached to the
            // current active network.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            // With no active network info, connectivity checks see the device as offline.
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    fun holdHomeRole() {
        val roles = shadowOf(context.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_HOME)
        // Both calls are made, so ROLE_HOME is reported both as existing and as held by this app.
        roles.addHeldRole(RoleManager.ROLE_HOME)
    }

    /**
     * Runs every task on the main looper that is due now; tasks posted with a delay stay queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start and resume with this intent, and idle then runs whatever those
        // steps posted.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The launcher intent of the manifest, started. */
    fun launch(): Activity = start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}

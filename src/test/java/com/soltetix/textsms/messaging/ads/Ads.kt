/*
 * Gives the ad tests one place to serve remote values, open a screen, read logged analytics events
 * and undo ad state. config() always adds Ads_status=true and lets AdManager.fetchRemoteConfig
 * store the values, so tests read them through AdManager.adsResponse. reset() has to run after
 * each test because the ad managers outlive a single test.
 */
package com.soltetix.textsms.messaging.ads

import android.app.Activity
import android.content.Intent
import app.ads.AdCycleTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.activities.SetDefaultLauncherGuideActivity
import com.soltetix.textsms.messaging.feature.launcher.ads.AdCycleStep
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.LauncherAdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.LauncherAdsManager
import org.robolectric.shadows.ShadowLog
import com.applovin.mediation.StandIn as MaxStandIn
import com.google.android.gms.ads.StandIn as GmsStandIn

/** The ad server's part in tests: the values it serves, what the analytics stand-in received. */
object Ads {
    /** Serves the values (ads on, online) and lets the app's own fetch store them. */
    fun config(vararg values: Pair<String, String>) {
        Robo.online(true)
        // Ads_status comes first in mapOf, and later pairs win, so a caller that passes its own
        // Ads_status overrides it.
        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_status" to "true", *values))
        AdManager.fetchRemoteConfig {}
        // Idling lets the fetch's callbacks run before config returns, so callers see the stored
        // values at once.
        Robo.idle()
    }

    /** A plain screen of the app to show ads on. */
    fun screen(): Activity = Robo.start(Intent(Robo.context, SetDefaultLauncherGuideActivity::class.java))

    /**
     * Returns every message logged under the FirebaseAnalytics tag so far, one string per message,
     * in the order logged.
     */
    fun events(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /**
     * The ad managers are process-wide objects: let pending loads finish, show what they left
     * loaded, put the cycle back at its first step and turn the stand-in switches off.
     */
    fun reset(activity: Activity) {
        // The first idle lets pending loads finish, so the ready checks below see any ad that is
        // still arriving.
        Robo.idle()
        GmsStandIn.noFill = false
        MaxStandIn.noFill = false
        // Showing a loaded interstitial uses it up, so the next test does not start with a cached
        // ad.
        if (LauncherAdsManager.isInterstitialReady()) LauncherAdsManager.showInterstitialAd(activity, AdManager.adsResponse, false) {}
        if (LauncherAdManager.hasInterstitialAd()) LauncherAdManager.showInterstitial(activity, AdManager.adsResponse, false) {}
        Robo.idle()
        // Makes a single advance only when the step is not INTERSTITIAL, which the doc above names
        // as the cycle's first step.
        if (AdCycleTracker.currentStep() != AdCycleStep.INTERSTITIAL) AdCycleTracker.advance()
        // Resets the FirebaseRemoteConfig state that config() and the tests set up.
        FirebaseRemoteConfig.reset()
    }
}

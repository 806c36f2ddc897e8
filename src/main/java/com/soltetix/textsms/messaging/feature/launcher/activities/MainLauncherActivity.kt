package com.soltetix.textsms.messaging.feature.launcher.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.launcher.AppListStore
import app.launcher.getDefaultColor
import app.launcher.util.launchActivity
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.LauncherAdsManager
import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher
import databinding.ActivityMainLauncherBinding
import kotlinx.coroutines.launch
import ui.base.FontScaleLockedBase

class MainLauncherActivity : FontScaleLockedBase() {

    private val binding by lazy(LayoutInflaterProvider(this))

    // Package of the app that opens web links, or "" when none does.
    val browserPackage: String
        get() = packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://")), PackageManager.MATCH_DEFAULT_ONLY
        )?.activityInfo?.packageName.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        bindingOf(this).appList.setupFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every return home, so installed and removed apps show up.
        AppListStore.setItems(launchableApps())
        lifecycleScope.launch { launcherEvent(this@MainLauncherActivity) }
    }

    // The launchable activities: system apps first, each group by title.
    private fun launchableApps(): List<AppLauncher> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return packageManager.queryIntentActivities(intent, 0)
            .map { info ->
                info to AppLauncher(
                    null,
                    info.loadLabel(packageManager).toString(),
                    info.activityInfo.packageName,
                    info.activityInfo.name,
                    0,
                    getDefaultColor(),
                    info.loadIcon(packageManager)
                )
            }
            .sortedWith(
                compareBy<Pair<ResolveInfo, AppLauncher>, ResolveInfo>(SystemAppComparator()) { it.first }
                    .thenBy(TitleComparator()) { it.second }
            )
            .map { it.second }
    }

    /**
     * Opens the app behind whichever full-screen ad is loaded: the app-open ad, else the
     * interstitial when the config shows one on third-party apps. With neither, the callbacks
     * hear false and the app opens at once.
     */
    fun openApp(app: AppLauncher) {
        val action = { launchActivity(app.packageName, app.activityName) }
        val appOpenAds = LauncherAdsManager.getAdsSettings()
        if (appOpenAds != null && appOpenAds.isAdAvailable()) {
            appOpenAds.showAdIfAvailable(ThirdPartyAdCallback(action, this))
        } else if (AdManager.adsResponse.ads_Third_Party_App_Interstitial_Show) {
            LauncherAdsManager.showInterstitialAd(this, AdManager.adsResponse, false, AppOpenAdCallback(action, this))
        } else {
            openWithoutAd(this, action)
        }
    }

    companion object {
        // After the ad: the app opens, and with showAd the next ad starts loading.
        fun openWithAd(action: () -> Unit, activity: MainLauncherActivity, showAd: Boolean) {
            action()
            if (showAd) AdManager.startAdCycle(activity)
        }

        fun openWithoutAd(activity: MainLauncherActivity, action: () -> Unit) {
            action()
        }

        fun browserPackageOf(activity: MainLauncherActivity): String = activity.browserPackage

        fun bindingOf(activity: MainLauncherActivity): ActivityMainLauncherBinding =
            activity.binding as ActivityMainLauncherBinding
    }
}

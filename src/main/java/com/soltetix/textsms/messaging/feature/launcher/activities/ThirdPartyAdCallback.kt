/*
 * Adapts AppOpenAdManager's ad result to MainLauncherActivity. Success passes the action, activity
 * and AdManager's ads_Open_Third_Party_App value to openWithAd, and failure passes them to
 * openWithoutAd, the same branching AppOpenAdCallback uses.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import app.ads.AppOpenAdManager

class ThirdPartyAdCallback(
    private val action: () -> Unit,
    private val activity: MainLauncherActivity
) : AppOpenAdManager.AdResultListener {

    override fun onResult(success: Boolean) {

        if (success) {

            MainLauncherActivity.openWithAd(
                action,
                activity,
                AdManager
                    .adsResponse
                    .ads_Open_Third_Party_App
            )

        } else {

            MainLauncherActivity.openWithoutAd(activity, action)
        }
    }
}

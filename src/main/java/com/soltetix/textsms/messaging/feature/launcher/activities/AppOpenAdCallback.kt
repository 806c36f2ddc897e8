/*
 * Routes the result of a LauncherAdsManager ad action to MainLauncherActivity. On success, the
 * pending action and activity go to openWithAd along with AdManager's ads_Open_Third_Party_App
 * value. On failure, they go to openWithoutAd.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.LauncherAdsManager

class AppOpenAdCallback(
    private val action: () -> Unit,
    private val activity: MainLauncherActivity
) : LauncherAdsManager.AdActionCallback {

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

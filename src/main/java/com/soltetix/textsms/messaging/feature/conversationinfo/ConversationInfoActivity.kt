/*
 * Shows conversation details by attaching a Conductor router to the container and rooting it at
 * ConversationInfoController. The controller gets the "threadId" extra, or 0 when it is missing.
 * Back presses go to the router first. Only when the router has nothing to pop does the activity's
 * own back handling run, closing the screen. A large native ad is loaded into the ad container at
 * the end of setup.
 */
package com.soltetix.textsms.messaging.feature.conversationinfo

import app.ads.NativeAdType
import injection.Injector
import resources.R
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIds
import base.BaseActivity
import app.support.AnalyticsHelper
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import conversationdetails.ConversationInfoController

class ConversationInfoActivity : BaseActivity(){

    lateinit var router: Router


    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdBlockOne.conversation_info_activity)
        AnalyticsHelper.logEvent(
            ConversationInfoActivity::class.simpleName,
            "onCreate"
        )
        findViewById<Toolbar>(ResourceIds.toolbar)?.setNavigationIcon(R.drawable.ic_back)

        router = Conductor.attachRouter(this,findViewById(ResourceIds.container),savedInstanceState)
        // On recreation the router restores its back stack from savedInstanceState. Setting the
        // root only when none exists avoids stacking a duplicate controller.
        if(!router.hasRootController()){
            router.setRoot(RouterTransaction.with(ConversationInfoController(intent.extras?.getLong("threadId")?:0L)))
        }



        onBackPressedDispatcher.addCallback {
            AnalyticsHelper.logEvent(
                ConversationInfoActivity::class.simpleName,
                "onBackClick"
            )
            if(router.handleBack().not()) {
               // Disabling first is required: otherwise onBackPressed would call this same
               // callback again and loop instead of reaching the default handling.
               isEnabled = false
               onBackPressedDispatcher.onBackPressed()

            }
        }
        AdManager.loadNativeAd(this,findViewById<FrameLayout>(ResourceIds.adContainer),NativeAdType.LARGE_NATIVE_BANNER,AdManager.adsResponse.native_Banner_All_Array,ConversationInfoActivity::class.java.simpleName)



    }
}

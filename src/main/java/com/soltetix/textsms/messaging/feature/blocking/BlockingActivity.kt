/*
 * Hosts the blocking screen: it shows a toolbar with a back icon and attaches a Conductor router
 * to the controller container, with a BlockedMessagesController as root. Back presses go first to
 * the top controller if it is a BlockedMessagesController, then to the router's back stack, and
 * only when both decline to the dispatcher's default handling.
 */
package com.soltetix.textsms.messaging.feature.blocking

import app.support.AnalyticsHelper
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.soltetix.textsms.messaging.feature.blocking.messages.BlockedMessagesController
import injection.Injector
import resources.R

class BlockingActivity : BaseActivity() {

    private lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocking)

        AnalyticsHelper.logEvent(BlockingActivity::class.simpleName, "onCreate")

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_navigation_back)
        }

        router = Conductor.attachRouter(this, findViewById(R.id.controllerContainer), savedInstanceState)
        // When the activity is recreated, the router restores its back stack from
        // savedInstanceState, so setting the root again would replace the restored screens.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(BlockedMessagesController()))
        }

        onBackPressedDispatcher.addCallback {
            onBackClick(this)
        }
    }


    private fun onBackClick(callback: OnBackPressedCallback) {
        AnalyticsHelper.logEvent(BlockingActivity::class.simpleName, "onBackClick")
        val controller = router.backstack.lastOrNull()?.controller
        if (controller is BlockedMessagesController && controller.handleBackPress()) {
            return
        }

        // Nothing left to pop: hand the back press to the default handling
        if (!router.handleBack()) {
            // The callback is disabled before re-dispatching, or onBackPressed would call this
            // same callback again and loop.
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

}

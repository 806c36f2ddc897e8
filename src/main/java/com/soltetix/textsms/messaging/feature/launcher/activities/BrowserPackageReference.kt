/*
 * Function object returning MainLauncherActivity.browserPackageOf for the wrapped activity on each
 * call.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

class BrowserPackageReference(
    private val receiver: MainLauncherActivity
) : () -> String {

    override fun invoke(): String {
        return MainLauncherActivity.browserPackageOf(receiver)
    }
}

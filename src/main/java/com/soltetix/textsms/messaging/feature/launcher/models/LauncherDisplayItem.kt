/*
 * Wraps the drawer's three row kinds in one sealed type, so an adapter can branch over them with
 * an exhaustive when.
 */
package com.soltetix.textsms.messaging.feature.launcher.models

/**
 * One row of the app drawer: an installed app, the promo slot or a header.
 */
sealed class LauncherDisplayItem {
    data class App(val launcher: AppLauncher) : LauncherDisplayItem()
    object Promo : LauncherDisplayItem()
    data class Header(val type: HeaderType) : LauncherDisplayItem()
}

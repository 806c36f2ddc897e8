package com.soltetix.textsms.messaging.feature.launcher.activities

import app.launcher.AppListStore

suspend fun launcherEvent(activity: MainLauncherActivity) {
    // Passes the shared AppListStore instance to the app list adapter.
    MainLauncherActivity.bindingOf(activity)
        .appList
        .appsAdapter()
        .submit(AppListStore.getItems())
}

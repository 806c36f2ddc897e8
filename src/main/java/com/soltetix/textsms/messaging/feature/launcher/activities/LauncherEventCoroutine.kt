package com.soltetix.textsms.messaging.feature.launcher.activities

import app.launcher.AppListStore

suspend fun submitAppList(activity: MainLauncherActivity) {
    // Passes the apps held in AppListStore to the app list adapter.
    MainLauncherActivity.bindingOf(activity)
        .appList
        .appsAdapter()
        .submit(AppListStore.getItems())
}

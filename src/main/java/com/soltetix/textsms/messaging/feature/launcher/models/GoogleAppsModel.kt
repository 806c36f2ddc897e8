/*
 * Pairs a package name with an activity name; data class equality compares both fields.
 */
package com.soltetix.textsms.messaging.feature.launcher.models

import androidx.annotation.Keep

@Keep
data class GoogleAppsModel(
    val packageName: String,
    val activityName: String
)

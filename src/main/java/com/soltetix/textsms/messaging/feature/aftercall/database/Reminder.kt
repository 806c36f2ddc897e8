/*
 * Reminder entry whose fields all have defaults, so it builds without arguments.
 */
package com.soltetix.textsms.messaging.feature.aftercall.database

import androidx.annotation.Keep

@Keep
data class Reminder(
    val id: Int = 0,
    val title: String = "",
    val time: Long = 0L,
    val color: Int = 0,
    val mobileNumber: String = "",
)

/*
 * Immutable record of one call: phone number, call type, duration as text, and start and end times
 * as Long values.
 */
package com.soltetix.textsms.messaging.feature.aftercall.data.model

import androidx.annotation.Keep
import com.soltetix.textsms.messaging.feature.aftercall.enum_.CallType

@Keep
data class CallInfo(
    val phoneNumber: String,
    val callType: CallType,
    val duration: String,
    val startTime: Long,
    val endTime: Long,
)

/*
 * CallStateReceiver picks one of these when a call ends: incoming, outgoing or missed.
 */
package com.soltetix.textsms.messaging.feature.aftercall.enum_

enum class CallType { INCOMING, OUTGOING, MISSED }

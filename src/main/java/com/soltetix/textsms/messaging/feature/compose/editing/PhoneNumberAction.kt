/*
 * The three answers to a phone-number choice: always, just once, or cancel.
 */
package com.soltetix.textsms.messaging.feature.compose.editing

enum class PhoneNumberAction { ALWAYS, JUST_ONCE, CANCEL }

/*
 * The two ways the after-call screen can be shown: full screen or as a popup.
 */
package com.soltetix.textsms.messaging.feature.aftercall.enum_

enum class AftercallViewType { FULL_SCREEN_VIEW, POPUP_VIEW }

/*
 * SwitchCompat with the one- and two-argument constructors that layout inflation needs.
 */
package com.soltetix.textsms.messaging.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class QkSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs)

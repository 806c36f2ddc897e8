/*
 * AppCompatTextView with the one- and two-argument constructors that layout inflation needs.
 */
package com.soltetix.textsms.messaging.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class QkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

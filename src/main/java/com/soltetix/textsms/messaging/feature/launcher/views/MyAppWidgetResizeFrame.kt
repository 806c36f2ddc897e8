package com.soltetix.textsms.messaging.feature.launcher.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The frame drawn around a home screen widget while it is resized.
 */
class MyAppWidgetResizeFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)

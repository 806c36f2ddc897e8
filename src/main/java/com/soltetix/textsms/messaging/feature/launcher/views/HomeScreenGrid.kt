package com.soltetix.textsms.messaging.feature.launcher.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The home screen's root: holds the drawing area, the widget resize frame and the clock panel.
 */
class HomeScreenGrid @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)

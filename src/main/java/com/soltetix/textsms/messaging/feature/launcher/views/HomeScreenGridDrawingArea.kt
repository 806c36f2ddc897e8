package com.soltetix.textsms.messaging.feature.launcher.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The area of the home screen grid that the icons are drawn on.
 */
class HomeScreenGridDrawingArea @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)

package com.soltetix.textsms.messaging.feature.launcher.fragments

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The widget picker's root view: a fast-scrolled list of the widgets that can be placed.
 */
class WidgetsFragment(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet)

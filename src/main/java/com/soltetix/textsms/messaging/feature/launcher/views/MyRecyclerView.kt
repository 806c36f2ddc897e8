/*
 * A plain RecyclerView subclass with the standard view constructors, so layouts can name it; it
 * adds no behavior.
 */
package com.soltetix.textsms.messaging.feature.launcher.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)

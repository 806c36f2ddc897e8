/*
 * Settings row whose summary is shown only when non-empty. setSummary looks up the summary view on
 * each call and does nothing if the layout lacks one.
 */
package com.soltetix.textsms.messaging.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import resources.R

/**
 * A settings row: its layout gives the title, a `summary` text and, for an on/off setting, a
 * `checkbox` switch.
 */
class PreferenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setSummary(summary: String?) {
        findViewById<TextView>(R.id.summary)?.apply {
            text = summary
            isVisible = !summary.isNullOrEmpty()
        }
    }

}

/*
 * A TextInputLayout whose colors can be set in one call.
 */
package com.soltetix.textsms.messaging.feature.launcher.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class MyTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputLayout(context, attrs) {

    fun setColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        // editText is null until an EditText child is added, and then no text color is set.
        editText?.setTextColor(textColor)
        // The accent color tints both the box outline and the floating hint.
        boxStrokeColor = accentColor
        hintTextColor = ColorStateList.valueOf(accentColor)
    }
}

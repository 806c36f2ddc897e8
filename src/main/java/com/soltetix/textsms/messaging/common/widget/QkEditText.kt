/*
 * EditText whose getText never returns null; when the view has no text yet, it returns a fresh
 * empty builder. Edits made to that substitute do not reach the view.
 */
package com.soltetix.textsms.messaging.common.widget

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class QkEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    // Callers read the text as never null; it is empty only while the view is being built.
    override fun getText(): Editable = super.getText() ?: SpannableStringBuilder()
}

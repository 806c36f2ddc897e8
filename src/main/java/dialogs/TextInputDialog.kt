/*
 * Asks for one line of text in an AlertDialog and reports the result through a single callback.
 * The positive button trims the text and passes it on only when something remains; otherwise it
 * shows a short toast. The negative button reports an empty string, and the neutral button reports
 * nothing. Styling and sizing wait for the show listener because the buttons and window layout are
 * only ready once the dialog is shown.
 */
package dialogs

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.soltetix.textsms.messaging.common.widget.QkEditText
import resources.R
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds

/**
 * Dialog with a single text field. The positive button passes the trimmed text to the listener,
 * the negative button passes an empty string.
 */
public class TextInputDialog public constructor(context: Activity, hint: String, listener: (String) -> Unit) : AlertDialog(context) {
    private val dialogView: View = LayoutInflater.from(context).inflate(ResourceIdBlockOne.textInputDialog, null)
    private val input: QkEditText

    init {
        input = dialogView.findViewById(ResourceIds.inputField)
        input.hint = hint

        setView(dialogView)
        setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(ResourceIdBlockSix.neutralButton)) { _, _ -> }
        // An empty string here means the user declined, which the positive button never sends.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(ResourceIdBlockSix.negativeButton)) { _, _ -> listener("") }
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(ResourceIdBlockSix.positiveButton)) { _, _ ->
            val text = input.text.toString().trim()
            // Input such as "   " trims to empty, so the listener is not called; the AlertDialog
            // still closes after the click.
            if (text.isEmpty()) {
                Toast.makeText(context, context.getString(ResourceIdBlockSix.emptyInputError), Toast.LENGTH_SHORT).show()
                return@setButton
            }
            listener (text)
        }

        setOnShowListener {
            input.requestFocus()
            window?.setBackgroundDrawableResource(R.drawable.dialogBackground)
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

            // getButton returns null before the dialog is built, hence the null-safe call and
            // running this inside the show listener.
            fun stylize(which: Int, color: Int) {
                getButton(which)?.let { btn ->
                    btn.isAllCaps = false
                    btn.setTextColor(context.getColor(color))
                    btn.setTextSize(18f)
                }
            }
            stylize(DialogInterface.BUTTON_POSITIVE, R.color.positiveButton)
            stylize(DialogInterface.BUTTON_NEGATIVE, R.color.negativeButton)
            stylize(DialogInterface.BUTTON_NEUTRAL, R.color.neutralButton)

        }
    }

    /**
     * Returns the dialog itself so a call can be chained onto the constructor.
     */
    public fun setInputText(text: String): TextInputDialog {
        input.setText(text)
        return this
    }


}

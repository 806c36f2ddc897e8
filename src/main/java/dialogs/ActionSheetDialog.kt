/*
 * Builds a rounded action sheet on top of AlertDialog whose title, message, list and two buttons
 * are each shown only when a setter gives them content. Each setter stores its value and updates
 * the inflated content view at once, so setters can be called in any order before or after show.
 * Button clicks read the stored actions when the click happens, and fall back to dismissing the
 * dialog when no action is set. show sizes the window to 85% of the screen width.
 */
package dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.common.widget.QkTextView
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIds

/**
 * Dialog with an optional title, message, list and up to two buttons.
 * A button without an action dismisses the dialog.
 */
public class ActionSheetDialog public constructor(context: Activity) : AlertDialog(context) {
    private var title: String? = null
    private var titleRes: Int? = null
    private var message: String? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var primaryAction: (() -> Unit)? = null
    private var primaryLabel: Int? = null
    private var secondaryAction: (() -> Unit)? = null
    private var secondaryLabel: Int? = null
    private var cancelAction: (() -> Unit)? = null
    /**
     * Inflated with a null parent so the dialog window, not a container, supplies the layout
     * params.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(ResourceIdBlockOne.actionSheetDialog, null)
    private val activity: Activity = context

    init {
        setView(contentView)
        // The transparent window background lets the layout's own background shape show through.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

    }

    /**
     * The window is sized after super.show() because the layout applied earlier would be replaced
     * when the dialog is shown; with a 1080 px wide screen the dialog is 918 px wide.
     */
    override fun show() {
        super.show()
        window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

    }

    public fun setTitleText(value: String?) {
        title = value
        contentView.findViewById<QkTextView>(ResourceIds.title).setText(value)
        // A null or whitespace-only title removes the view entirely (GONE), so it takes no space.
        contentView.findViewById<View>(ResourceIds.title).visibility = if (value != null && !value.isBlank()) View.VISIBLE else View.GONE
    }

    public fun setMessage(value: String?) {
        message = value
        contentView.findViewById<QkTextView>(ResourceIds.message).setText(value)
        contentView.findViewById<View>(ResourceIds.message).visibility = if (value != null && !value.isBlank()) View.VISIBLE else View.GONE

    }

    public fun setTitleRes(value: Int?) {
        titleRes = value
        // A null resource id passes null on, which hides the title.
        setTitleText(value?.let { activity.getString(it) })
    }

    public fun setAdapter(value: RecyclerView.Adapter<*>?) {
        adapter = value
        // A null adapter hides the list rather than leaving an empty area.
        contentView.findViewById<View>(ResourceIds.list).visibility = if (value != null) View.VISIBLE else View.GONE
        contentView.findViewById<RecyclerView>(ResourceIds.list).adapter = value
    }

    public fun setPrimaryLabel(value: Int?) {
        primaryLabel = value
        value?.let { contentView.findViewById<QkTextView>(ResourceIds.primaryButton).setText(it) }
        contentView.findViewById<View>(ResourceIds.primaryButton).visibility = if (value != null) View.VISIBLE else View.GONE
         // The action is read at click time, so setPrimaryAction may be called before or after
         // this; invoke yields Unit, so dismiss runs only when no action is set.
         contentView.findViewById<QkTextView>(ResourceIds.primaryButton).setOnClickListener { primaryAction?.invoke() ?: dismiss() }
    }

    public fun setPrimaryAction(value: (() -> Unit)?) {
        primaryAction = value
    }

    public fun setSecondaryLabel(value: Int?) {
        secondaryLabel = value
        value?.let { contentView.findViewById<QkTextView>(ResourceIds.secondaryButton).setText(it) }
        contentView.findViewById<View>(ResourceIds.secondaryButton).visibility = if (value != null) View.VISIBLE else View.GONE
         // Same rule as the primary button: with no secondary action, a click only dismisses.
         contentView.findViewById<QkTextView>(ResourceIds.secondaryButton).setOnClickListener { secondaryAction?.invoke() ?: dismiss() }
    }

    public fun setSecondaryAction(value: (() -> Unit)?) {
        secondaryAction = value
         }

    public fun setCancelAction(value: (() -> Unit)?) {
        cancelAction = value
         // Replaces any cancel listener set earlier; a null value leaves a listener that does
         // nothing.
         setOnCancelListener { value?.invoke() }
    }
}

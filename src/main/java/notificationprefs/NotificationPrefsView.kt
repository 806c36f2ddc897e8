/*
 * The contract that the notification settings screen fulfils. Its subjects carry clicks and dialog
 * choices to NotificationPrefsViewModel, and the show methods open the dialogs and the picker that
 * the view model asks for.
 */
package notificationprefs

import android.net.Uri
import com.soltetix.textsms.messaging.common.widget.PreferenceView
import io.reactivex.subjects.Subject

interface NotificationPrefsView {
    fun showActionDialog(resId: Int)
    fun actionsSelected(): Subject<Int>
    fun ringtoneSelected(): Subject<String>
    fun preferenceClicks(): Subject<PreferenceView>
    fun previewModeSelected(): Subject<Int>
    fun showPreviewModeDialog()
    fun showRingtonePicker(uri: Uri?)
    fun render(state: Any)
}

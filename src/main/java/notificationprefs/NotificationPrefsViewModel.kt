/*
 * Connects AppPreferences to the notification settings screen in both directions. bindView merges
 * every relevant preference into one stream and renders a freshly built state whenever any of them
 * changes. Clicks and dialog results only write preferences, so the screen updates through that
 * same stream and never directly. The three action rows share one dialog, and pendingAction
 * remembers which row opened it. Rendering reads the string arrays, the ringtone title and the
 * conversation list each time.
 */
package notificationprefs

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.resources2.ResourceIds
import com.f2prateek.rx.preferences2.Preference
import com.soltetix.textsms.messaging.repository.ConversationRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import preferences.AppPreferences
import resources.R

/**
 * The notification settings of one conversation (threadId), or the app-wide ones for threadId 0.
 * A click on a switch row flips it; the other rows open their dialog or the ringtone picker.
 */
class NotificationPrefsViewModel(
    private val context: Context,
    private val prefs: AppPreferences,
    private val conversationRepo: ConversationRepository,
    private val threadId: Long
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * A getter, so each read builds a new list in row order: index 0 is action 1, index 2 is
     * action 3.
     */
    private val actions get() = listOf(prefs.notifAction1(), prefs.notifAction2(), prefs.notifAction3())
    /**
     * Set when an action row is clicked. While it is still null, a choice arriving on
     * actionsSelected is dropped.
     */
    private var pendingAction: Preference<Int>? = null

    fun bindView(view: NotificationPrefsView) {
        // The quick reply and action preferences are app-wide, while the rest use this threadId.
        val all = listOf(prefs.notifications(threadId), prefs.notificationPreviews(threadId), prefs.wakeScreen(threadId),
            prefs.vibration(threadId), prefs.ringtone(threadId), prefs.qkreply()) + actions
        // The emitted value is ignored: any change rebuilds the whole state from the preferences.
        disposables.add(Observable.merge(all.map { it.asObservable() }).subscribe { view.render(state()) })

        disposables.add(view.preferenceClicks().subscribe {
            when (it.id) {
                ResourceIds.notifications -> prefs.notifications(threadId).toggle()
                ResourceIds.previews -> view.showPreviewModeDialog()
                ResourceIds.wake -> prefs.wakeScreen(threadId).toggle()
                ResourceIds.vibration -> prefs.vibration(threadId).toggle()
                // An empty stored ringtone means silence and reaches the picker as null; otherwise
                // the stored URI string is parsed.
                ResourceIds.ringtone -> view.showRingtonePicker(prefs.ringtone(threadId).get().takeIf(String::isNotEmpty)?.let(Uri::parse))
                ResourceIds.action1, ResourceIds.action2, ResourceIds.action3 -> {
                    // The clicked id's position picks the preference: action2 is at index 1, which
                    // gives notifAction2.
                    pendingAction = actions[listOf(ResourceIds.action1, ResourceIds.action2, ResourceIds.action3).indexOf(it.id)]
                    // The dialog receives the stored action index of that row.
                    view.showActionDialog(pendingAction!!.get())
                }
                ResourceIds.qkReply -> prefs.qkreply().toggle()
            }
        })
        // The chosen index is stored for this thread, which re-renders the preview summary.
        disposables.add(view.previewModeSelected().subscribe { prefs.notificationPreviews(threadId).set(it) })
        disposables.add(view.actionsSelected().subscribe { pendingAction?.set(it) })
        disposables.add(view.ringtoneSelected().subscribe { prefs.ringtone(threadId).set(it) })
    }

    /**
     * Reads once and writes the opposite: stored true becomes false.
     */
    private fun Preference<Boolean>.toggle() = set(!get())

    private fun state(): NotificationPrefsState {
        val previews = context.resources.getStringArray(R.array.notification_previews_values)
        val actionNames = context.resources.getStringArray(R.array.notification_actions)
        val ringtone = prefs.ringtone(threadId).get()
        return NotificationPrefsState(
            threadId = threadId,
            conversationTitle = conversationRepo.getConversations().firstOrNull { it.id == threadId }?.address ?: "",
            notificationsEnabled = prefs.notifications(threadId).get(),
            previewSummary = previews[prefs.notificationPreviews(threadId).get()],
            previewId = prefs.notificationPreviews(threadId).get(),
            wakeEnabled = prefs.wakeScreen(threadId).get(),
            vibrationEnabled = prefs.vibration(threadId).get(),
            // An empty ringtone is silence
            ringtoneName = if (ringtone.isEmpty()) context.getString(R.string.ringtone_silent)
                else RingtoneManager.getRingtone(context, Uri.parse(ringtone))?.getTitle(context) ?: "",
            action1Summary = actionNames[prefs.notifAction1().get()],
            action2Summary = actionNames[prefs.notifAction2().get()],
            action3Summary = actionNames[prefs.notifAction3().get()],
            qkReplyEnabled = prefs.qkreply().get()
        )
    }

    /**
     * Ends every subscription made in bindView, so neither the view nor the preferences reach this
     * view model afterwards.
     */
    override fun onCleared() = disposables.dispose()

}

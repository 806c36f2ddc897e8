/*
 * Shows the notification preferences screen and turns user input into streams that the view model
 * reads. Data flows in through render, which passes a NotificationPrefsState to bindState. It
 * flows out through four subjects: preference row clicks, preview-mode picks, action picks and
 * ringtone picker results. The two ListDialogs and the factory are injected, so injection has to
 * finish before the lazy subjects or the view model are first read. A threadId of 0 means the
 * global settings, which show the action and quick-reply sections. Any other value means one
 * conversation, and those sections are hidden.
 */
package com.soltetix.textsms.messaging.feature.notificationprefs

import app.support.AnalyticsHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import base.ThemedActivity
import com.jakewharton.rxbinding2.view.clicks
import com.soltetix.textsms.messaging.common.widget.PreferenceView
import com.soltetix.textsms.messaging.common.widget.QkSwitch
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dialog.ListDialog
import extensions.animateLayoutChanges
import app.launcher.util.setVisible
import injection.Injector
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import notificationprefs.NotificationPrefsState
import notificationprefs.NotificationPrefsView
import notificationprefs.NotificationPrefsViewModel
import resources.R
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds

class NotificationPrefsActivity : ThemedActivity(), NotificationPrefsView {

    /**
     * Lazy because actionsDialog is lateinit and injected. Reading it before Injector.inject runs
     * would throw UninitializedPropertyAccessException.
     */
    private val actionsSubject: Subject<Int> by lazy { actionsDialog.adapter.menuItemClicks }

    /**
     * Lazy because viewModelFactory is only set by injection in onCreate. The first read happens
     * at viewModel.bindView.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(NotificationPrefsViewModel::class.java) }
    /**
     * Fed by the merged row-click stream built at the end of onCreate. A PublishSubject only
     * delivers clicks to observers subscribed at that moment.
     */
    private val preferenceClicksSubject: Subject<PreferenceView> = PublishSubject.create()
    private val previewSubject: Subject<Int> by lazy { previewModeDialog.adapter.menuItemClicks }
    /**
     * Fed only by onActivityResult. It emits an empty string when the picker returns no URI.
     */
    private val ringtoneSubject: Subject<String> = PublishSubject.create()

    @Inject
    lateinit var previewModeDialog: ListDialog

    @Inject
    lateinit var actionsDialog: ListDialog

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun showActionDialog(resId: Int) {
        // The current choice is marked before showing, so the list opens with it highlighted.
        actionsDialog.adapter.setSelectedItem(resId)
        actionsDialog.show(this)
    }

    override fun actionsSelected(): Subject<Int> = actionsSubject

    override fun ringtoneSelected(): Subject<String> = ringtoneSubject

    override fun preferenceClicks(): Subject<PreferenceView> = preferenceClicksSubject

    override fun previewModeSelected(): Subject<Int> = previewSubject

    override fun showPreviewModeDialog() {
        previewModeDialog.show(this)
    }

    /**
     * Example: with threadId 42, the title becomes the conversation title and every action and
     * quick-reply row is hidden. With threadId 0, the title set in onCreate stays and those rows
     * are shown.
     */
    fun bindState(state: NotificationPrefsState) {
        state.threadId.takeIf { it != 0L }?.let {
            setTitle(state.conversationTitle)
        }

        // The safe calls make this a no-op if the row or its inner checkbox is not in the layout.
        findViewById<PreferenceView>(ResourceIds.notifications)?.findViewById<QkSwitch>(ResourceIds.checkbox)?.setChecked(state.notificationsEnabled)

        findViewById<PreferenceView>(ResourceIds.previews).setSummary(state.previewSummary)
        // Keeps the dialog's highlighted item in step with the stored preview mode every time
        // state is rendered.
        previewModeDialog.adapter.setSelectedItem(state.previewId)

        findViewById<PreferenceView>(ResourceIds.wake)?.findViewById<QkSwitch>(ResourceIds.checkbox)?.setChecked(state.wakeEnabled)
        findViewById<PreferenceView>(ResourceIds.vibration)?.findViewById<QkSwitch>(ResourceIds.checkbox)?.setChecked(state.vibrationEnabled)
        findViewById<PreferenceView>(ResourceIds.ringtone).setSummary(state.ringtoneName)

        // Every header, divider and action row uses the same threadId == 0 test, so they show and
        // hide together.
        findViewById<View>(ResourceIds.actionsDivider).isVisible = state.threadId == 0L
        findViewById<View>(ResourceIds.actionsTitle).isVisible = state.threadId == 0L
        findViewById<View>(ResourceIds.action1).isVisible = state.threadId == 0L
        findViewById<PreferenceView>(ResourceIds.action1).setSummary(state.action1Summary)
        findViewById<View>(ResourceIds.action2).isVisible = state.threadId == 0L
        findViewById<PreferenceView>(ResourceIds.action2).setSummary(state.action2Summary)
        findViewById<View>(ResourceIds.action3).isVisible = state.threadId == 0L
        findViewById<PreferenceView>(ResourceIds.action3).setSummary(state.action3Summary)
        findViewById<View>(ResourceIds.qkReplyDivider).isVisible = state.threadId == 0L
        findViewById<View>(ResourceIds.qkReplyTitle).isVisible = state.threadId == 0L

        findViewById<PreferenceView>(ResourceIds.qkReply)?.findViewById<QkSwitch>(ResourceIds.checkbox)?.setChecked(state.qkReplyEnabled)
        findViewById<View>(ResourceIds.qkReply).isVisible = state.threadId == 0L
    }

    /**
     * The picker offers Silent and Default entries and preselects uri. Request code 123 must match
     * the check in onActivityResult.
     */
    override fun showRingtonePicker(uri: Uri?) {
        // Launch the ringtone picker
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri)
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
        }

        startActivityForResult(intent, 123)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker emits nothing, so the stored ringtone stays unchanged.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // The picker returns a null URI for the Silent entry, and that null is sent on as an
            // empty string.
            val uri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            ringtoneSubject.onNext(uri?.toString() ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs first so the lateinit dialogs and factory are set before the lazy
        // viewModel and subjects are used below.
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.preference_notifications)
        setTitle(ResourceIdBlockSix.title_notification_prefs)

        viewModel.bindView(this)

        AnalyticsHelper.logEvent(NotificationPrefsActivity::class.simpleName, "onCreate")

        findViewById<Toolbar>(ResourceIds.toolbar).setNavigationIcon(R.drawable.ic_back)

        // Layout animation is switched on only after 100 ms. Visibility changes made before then,
        // such as the ones just below, happen without animation.
        findViewById<LinearLayout>(ResourceIds.preferences).postDelayed({
            findViewById<LinearLayout>(ResourceIds.preferences)?.let {
                it.animateLayoutChanges(
                    true
                )
            }
        }, 100)

        findViewById<View>(ResourceIds.notificationSettings).setVisible(true)
        findViewById<View>(ResourceIds.notifications).setVisible(false)
        findViewById<View>(ResourceIds.vibration).setVisible(false)
        findViewById<View>(ResourceIds.ringtone).setVisible(false)

        previewModeDialog.setTitle(this, ResourceIdBlockSix.prefs_notification_previews_title)
        previewModeDialog.adapter.setData(this, R.array.notification_previews_values)

        actionsDialog.setTitle(this, ResourceIdBlockSix.notification_actions)
        actionsDialog.adapter.setData(this, R.array.notification_actions)

        // Get all the preference views and set the stream on a click basis
        (0 until findViewById<LinearLayout>(ResourceIds.preferences).childCount)
            .map { index -> findViewById<LinearLayout>(ResourceIds.preferences).getChildAt(index) }
            .mapNotNull { view -> view as? PreferenceView }
            .map { preference -> preference.clicks().map { preference } }
            .let { Observable.merge(it) }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(preferenceClicksSubject)
    }

    /**
     * The state must be a NotificationPrefsState; any other type throws ClassCastException.
     */
    override fun render(state: Any) {
        bindState(state as NotificationPrefsState)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the stored flag follows a permission the user changed in
        // system settings while away.
        if (hasOverlayPermission(this)) {
            prefs.overlayPermissionGranted.set(true)
        } else {
            prefs.overlayPermissionGranted.set(false)
        }
    }

    private fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

}

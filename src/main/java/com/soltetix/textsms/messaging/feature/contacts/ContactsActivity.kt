/*
 * Runs a contact-picker screen for ContactsViewModel, which reads this screen's event streams and
 * drives it back through render and finishWithChips. The streams are search text changes, cancel
 * clicks, editor actions, adapter clicks and long clicks, phone-number selections and the
 * action-sheet choices. Most streams are built lazily from views or injected adapters. They can
 * only be read after injection and setContentView, which is why onCreate binds the view model
 * after both. render sets what is visible and whether a phone-number action sheet shows from each
 * state. finishWithChips returns the chosen chips as the "chips" extra with RESULT_OK.
 */
package com.soltetix.textsms.messaging.feature.contacts

import app.ads.NativeAdType
import injection.Injector
import resources.R
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds
import base.BaseActivity
import app.support.AnalyticsHelper
import app.launcher.util.hideKeyboard
import dialogs.ActionSheetDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActions
import com.jakewharton.rxbinding2.widget.textChanges
import com.soltetix.textsms.messaging.common.widget.QkEditText
import com.soltetix.textsms.messaging.feature.compose.editing.ComposeItemAdapter
import com.soltetix.textsms.messaging.feature.compose.editing.PhoneNumberAction
import com.soltetix.textsms.messaging.feature.compose.editing.PhoneNumberPickerAdapter
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.HashMap
import javax.inject.Inject
import contactspicker.ContactsView
import contactspicker.ContactsViewModel
import contactspicker.ContactsState

class ContactsActivity : BaseActivity(), ContactsView {

    @Inject lateinit var contactsAdapter: ComposeItemAdapter
    @Inject lateinit var phoneNumberAdapter: PhoneNumberPickerAdapter
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy creation defers findViewById and adapter access until the view model first subscribes;
     * reading these before setContentView would find no views.
     */
    private val textChangeEvents: Observable<CharSequence> by lazy { createTextChanges(this) }
    private val cancelClickEvents: Observable<Unit> by lazy { createCancelClicks(this) }
    private val editorActionEvents: Observable<Int> by lazy { createEditorActions(this) }
    private val contactClickEvents: Subject<Any> by lazy { createClicks(this) }
    private val contactLongClickEvents: Subject<Any> by lazy { createLongClicks(this) }


    private val selectedItemEvents: Subject<Any> by lazy { createSelectedItemChanges(this) }
    /**
     * The other subjects come from the adapters, but this one is created here and fed only by the
     * action sheet's three buttons.
     */
    private val phoneNumberActions: Subject<PhoneNumberAction> = PublishSubject.create()

    private val viewModel: ContactsViewModel by lazy { createViewModel(this) }
    private val phoneNumberDialog: ActionSheetDialog by lazy { createPhoneNumberDialog(this) }

    override val textChanges: Observable<CharSequence>
        get() = textChangeEvents
    override val cancelClicks: Observable<Unit>
        get() = cancelClickEvents
    override fun clearText() {
        findViewById<QkEditText>(ResourceIds.search).setText(null)
    }

    override val contactClicks: Subject<Any>
        get() = contactClickEvents
    override val contactLongClicks: Subject<Any>
        get() = contactLongClickEvents

    override val phoneNumberActionSubject: Subject<PhoneNumberAction>
        get() = phoneNumberActions
    override val selectedItemChanges: Subject<Any>
        get() = selectedItemEvents


    override val editorActions: Observable<Int>
        get() = editorActionEvents

    override fun render(state: ContactsState) {
        // Cancel shows only for queries of two or more characters: "a" hides it, "ab" shows it.
        findViewById<View>(ResourceIds.cancel).isVisible = state.query.length > 1

        contactsAdapter.setData(state.contacts)
        // An empty list with an empty query still shows the list rather than the empty view, so
        // the empty message appears only when a typed search matched nothing.
        val noContacts = state.contacts.isEmpty() && state.query.isNotEmpty()
        findViewById<View>(ResourceIds.contactsEmpty).isVisible = noContacts
        findViewById<View>(ResourceIds.contacts).isVisible = noContacts.not()

        // A non-null contact means a number must be chosen. The isShowing check keeps repeated
        // renders of the same state from resetting the adapter data and reshowing the sheet. A
        // null contact closes any open sheet.
        state.contact?.let { contact ->
            if (phoneNumberDialog.isShowing.not()) {
                phoneNumberAdapter.setData(contact.numbers)
                phoneNumberDialog.setMessage(contact.name)
                phoneNumberDialog.show()
            }
        } ?: run {
            if (phoneNumberDialog.isShowing) {
                phoneNumberDialog.dismiss()
            }
        }
    }

    override fun finishWithChips(chosenChips: HashMap<Long, Contact?>) {
        hideKeyboard()
        // HashMap is Serializable, so the whole map travels in the result intent under the "chips"
        // key.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("chips", chosenChips))
        finish()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected adapters and factory are set before
        // anything reads them.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdBlockOne.contacts_activity)
        showBackButton(true)
        // Binding here, after setContentView, lets the view model subscribe to streams that look
        // up the search field and cancel view.
        viewModel.bindView(this)
        AnalyticsHelper.logEvent(ContactsActivity::class.simpleName,"onCreate")
        findViewById<Toolbar>(ResourceIds.toolbar)?.setNavigationIcon(R.drawable.ic_back)
        findViewById<RecyclerView>(ResourceIds.contacts).adapter = contactsAdapter
        AdManager.loadNativeAd(this, findViewById<FrameLayout>(ResourceIds.adContainer), NativeAdType.SMALL_NATIVE_BANNER,AdManager.adsResponse.native_Banner_All_Array ,ContactsActivity::class.java.simpleName)

        // The callback disables itself, then finishes the activity with no exit animation, so a
        // second press cannot re-run it.
        onBackPressedDispatcher.addCallback {
            isEnabled = false
            AnalyticsHelper.logEvent(ContactsActivity::class.simpleName,"onBackClick")
            finish()
            overridePendingTransition(0,0)
        }
    }

    private fun createLongClicks(activity:ContactsActivity): Subject<Any> {
        return activity.contactsAdapter.longClicks

    }
    private fun createClicks(activity:ContactsActivity): Subject<Any> {
        return activity.contactsAdapter.clicks
    }

    /**
     * The sheet lists the contact's numbers through phoneNumberAdapter. Its secondary button sends
     * ALWAYS, its primary button sends JUST_ONCE and a cancel sends CANCEL, each into
     * phoneNumberActions.
     */
    private fun createPhoneNumberDialog(activity: ContactsActivity): ActionSheetDialog {

        return ActionSheetDialog(activity).apply {
            setTitleRes(ResourceIdBlockSix.phone_number_picker_title)
            setAdapter(activity.phoneNumberAdapter)
            setSecondaryLabel(ResourceIdBlockSix.phone_number_picker_always)
            setSecondaryAction { onAlwaysClick(activity) }
            setPrimaryLabel(ResourceIdBlockSix.phone_number_picker_once)
            setPrimaryAction { onJustOnceClick(activity) }
            setCancelAction { onCancelClick(activity) }
        }
    }

    private fun onAlwaysClick(activity: ContactsActivity) {
        activity.phoneNumberActionSubject.onNext(PhoneNumberAction.ALWAYS)
    }

    private fun onJustOnceClick(activity: ContactsActivity) {
        activity.phoneNumberActionSubject.onNext(PhoneNumberAction.JUST_ONCE)
    }

    private fun onCancelClick(activity: ContactsActivity) {
        activity.phoneNumberActionSubject.onNext(PhoneNumberAction.CANCEL)
    }
    private fun createSelectedItemChanges(activity: ContactsActivity): Subject<Any> {
        return activity.phoneNumberAdapter.selectedItemChanges

    }

    private fun createTextChanges(activity: ContactsActivity): Observable<CharSequence> {
        return    activity.findViewById<TextView>(ResourceIds.search).textChanges()
    }
    private fun createCancelClicks(activity: ContactsActivity): Observable<Unit> {
        return activity.findViewById<View>(ResourceIds.cancel).clicks()
    }
    private fun createEditorActions(activity: ContactsActivity): Observable<Int> {

        return activity.findViewById<TextView>(ResourceIds.search).editorActions()
    }

    private fun createViewModel(activity: ContactsActivity): ContactsViewModel {
        // Scoping the provider to this activity returns the same ContactsViewModel across
        // configuration changes instead of a new one.
        return ViewModelProvider(activity, activity.viewModelFactory).get(ContactsViewModel::class.java)
    }
}

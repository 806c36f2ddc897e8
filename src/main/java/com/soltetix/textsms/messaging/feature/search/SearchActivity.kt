/*
 * Runs the view side of a search screen. It finds the toolbar search field, the list and the
 * empty-state label, then hands itself to the view model's bindView. User actions leave through
 * PublishSubjects (new intent, resume state, query, menu callbacks, clicks, confirmed delete) or
 * through streams taken lazily from the injected adapter and swipe callback. render switches on
 * the state's content: a SelectionState fills the list with conversations and selection menu
 * items, and SearchResults fills it with message results and an empty label. Injection must come
 * first, because every lazy value reads injected fields or views found in onCreate.
 */
package com.soltetix.textsms.messaging.feature.search

import injection.Injector
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.RxTextView
import search.SearchConversationsAdapter
import search.SearchResults
import search.SearchView
import search.SearchViewModel
import search.SearchViewState
import search.SelectionState
import colors.ColorManager
import base.BaseActivity
import app.launcher.util.hideKeyboard
import utils.RecyclerViewBinder
import utils.ThemeUtils
import app.ads.NativeAdType
import common.Navigator
import common.SearchAdapter
import resources.R
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds
import app.support.AnalyticsHelper
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.FrameLayout
import com.soltetix.textsms.messaging.common.widget.QkEditText
import com.soltetix.textsms.messaging.common.widget.QkTextView
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import swipe.SwipeToDeleteCallback
import javax.inject.Inject

class SearchActivity : BaseActivity(), SearchView {

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
         * a destroyed older instance cannot clear a newer one.
         */
        @JvmField
        var instance: SearchActivity? = null
    }

    var toolbar: Toolbar? = null
    var searchEditText: QkEditText? = null
    var loadingView: View? = null
    var recyclerView: RecyclerView? = null
    var emptyStateView: QkTextView? = null
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var colorManager: ColorManager

    @Inject
    lateinit var searchConversationsAdapter: SearchConversationsAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var searchAdapter: SearchAdapter

    @Inject
    lateinit var itemTouchCallback: SwipeToDeleteCallback

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val intentSubject: Subject<Any> = PublishSubject.create()
    val resumeSubject: Subject<Any> = PublishSubject.create()
    /**
     * Reads searchEditText with !!, so this must not be touched before onCreate has found the
     * search field.
     */
    private val textChangesLazy = lazy { createSearchTextChanges(this) }
    val searchSubject: Subject<Any> = PublishSubject.create()
    /**
     * Merges only the subject fed by the dialog's OK button, so deleteIntent emits only after the
     * user confirms, never straight from the menu tap.
     */
    private val deleteIntentLazy = lazy { createDeleteIntentObservable(this) }
    private val selectionChangesLazy = lazy { createSelectionChangesSubject(this) }
    val confirmDeleteIntentSubject: Subject<Any> = PublishSubject.create()
    private val swipeLazy = lazy { createSwipeSubject(this) }
    val conversationClickSubject: Subject<Any> = PublishSubject.create()
    val callbackSubject: Subject<Any> = PublishSubject.create()

    /**
     * The view model comes from the injected factory, so its first access must follow
     * Injector.inject. ViewModelProvider keeps the same instance for this activity across
     * configuration changes.
     */
    private val searchViewModelLazy = lazy { createSearchViewModel(this) }
    override val selectionChanges: Subject<Any>
        get() = selectionChangesLazy.value

    override val confirmDeleteIntent: Subject<Any>
        get() = confirmDeleteIntentSubject

    override val activityResumedIntent: Subject<Any>
        get() = resumeSubject

    /**
     * Wraps the injected swipe callback. render attaches it to null in both content branches.
     */
    private val itemTouchHelperLazy = lazy {
        createItemTouchHelper(this)
    }

    private val itemTouchHelper: ItemTouchHelper
        get() = itemTouchHelperLazy.value

    private val deleteConfirmedSubject: Subject<Any> = PublishSubject.create()

    override val onNewIntentIntent: Subject<Any>
        get() = intentSubject

    val searchViewModel: SearchViewModel
        get() = searchViewModelLazy.value

    override val queryChangedIntent: Subject<Any>
        get() = searchSubject

    override val callbackIntent: Subject<Any>
        get() = callbackSubject

    override val swipeIntent: Subject<Any>
        get() = swipeLazy.value

    override val conversationClickIntent: Subject<Any>
        get() = conversationClickSubject

    override val textChangesIntent: InitialValueObservable<CharSequence>
        get() = textChangesLazy.value

    override fun dismissKeyboard() {
        hideKeyboard()
    }

    override fun requestDefaultSms() {
    }

    override fun requestSmsPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                android.Manifest.permission.READ_SMS,
                android.Manifest.permission.SEND_SMS,
                android.Manifest.permission.READ_CONTACTS
            ),
            0
        )
    }

    override fun clearSelection() {
        searchConversationsAdapter.clearSelection()
    }

    override val deleteIntent: Observable<Any>
        get() = deleteIntentLazy.value

    fun createSearchTextChanges(activity: SearchActivity): InitialValueObservable<CharSequence> {
        return RxTextView.textChanges(activity.searchEditText!!)
    }

    fun createSwipeSubject(activity: SearchActivity): Subject<Any> {
        return activity.itemTouchCallback.swipes
    }

    fun createSearchViewModel(activity: SearchActivity): SearchViewModel {
        return ViewModelProvider(activity, activity.viewModelFactory).get(SearchViewModel::class.java)
    }

    fun createSelectionChangesSubject(activity: SearchActivity): Subject<Any> {
        return activity.searchConversationsAdapter.selectionChanges
    }

    fun createItemTouchHelper(activity: SearchActivity): ItemTouchHelper {
        return ItemTouchHelper(activity.itemTouchCallback)
    }

    fun createDeleteIntentObservable(activity: SearchActivity): Observable<Any> {
        return Observable.merge(listOf(activity.deleteConfirmedSubject))
    }

    /**
     * Goes through onBackPressed, which reaches the callback registered in onCreate, so the
     * toolbar arrow clears a selection just as the system back button does.
     */
    fun onNavigationClick(activity: SearchActivity, view: View) {
        activity.hideKeyboard()
        activity.onBackPressed()
    }

    /**
     * With one or more conversations selected, back only clears them and stays on screen.
     * Otherwise this callback disables itself and re-dispatches, so the next callback or the
     * default finish handles the press. The callback stays disabled afterwards.
     */
    fun handleBackPress(activity: SearchActivity, callback: OnBackPressedCallback) {
        AnalyticsHelper.logEvent(
            SearchActivity::class.simpleName, "onBackClick"
        )
        if (!activity.searchConversationsAdapter.selection.isEmpty()) {
            activity.clearSelection()
            return
        }
        callback.isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun themeChanged() {
        recyclerView?.let { ThemeUtils.refreshViews(it) }
    }

    override fun render(state: Any) {
        // Any state that is not a SearchViewState throws ClassCastException here.
        renderState(state as SearchViewState)
    }

    fun renderState(state: SearchViewState) {
        // Compared with true, so a null flag counts as not finishing.
        if (state.shouldFinish == true) {
            finish()
            return
        }

        // Content other than SelectionState gives defaults of false, true, true and 0. Every
        // selection item is then hidden. Example: a SelectionState with selectedCount 3 and
        // canEdit false hides editAction and shows editUnavailableAction.
        val isSelectionMode = (state.content as? SelectionState)?.isSelectionMode ?: false
        val canEdit = (state.content as? SelectionState)?.canEdit ?: true
        val canDelete =
            if (state.content is SelectionState) state.content.canDelete else true
        val selectedCount =
            if (state.content is SelectionState) state.content.selectedCount else 0

        // Menu updates
        toolbar?.menu?.findItem(ResourceIds.selectionAction)?.isVisible = selectedCount != 0
        toolbar?.menu?.findItem(ResourceIds.selectionModeAction)?.isVisible = isSelectionMode && selectedCount != 0
        toolbar?.menu?.findItem(ResourceIds.editAction)?.isVisible = canEdit && selectedCount != 0
        toolbar?.menu?.findItem(ResourceIds.editUnavailableAction)?.isVisible = !canEdit && selectedCount != 0
        toolbar?.menu?.findItem(ResourceIds.deleteAction)?.isVisible = canDelete && selectedCount != 0
        toolbar?.menu?.findItem(ResourceIds.deleteUnavailableAction)?.isVisible = !canDelete && selectedCount != 0
        toolbar?.menu?.findItem(ResourceIds.selectionExtraAction)?.isVisible = selectedCount != 0

        // There is no else branch, so content of any other type leaves the list, adapter and title
        // as they were.
        when (val result = state.content) {
            is SelectionState -> {
                loadingView?.visibility = View.GONE
                // A count of 2 gives the formatted selected-count title with 2. A count of 0 falls
                // back to the default title.
                if (result.selectedCount > 0) {
                    title = getString(ResourceIdBlockSix.selectedCountTitle, result.selectedCount)
                } else {
                    title = getString(ResourceIdBlockSix.defaultTitle)
                }
                // The adapter is swapped only when it differs, because re-setting the same adapter
                // would rebind the list and lose its scroll position.
                if (recyclerView?.adapter != searchConversationsAdapter) {
                    recyclerView?.adapter = searchConversationsAdapter
                }

                searchConversationsAdapter.updateData(result.conversations)
                itemTouchHelper.attachToRecyclerView(null)

                // Hide empty state during selection mode
                emptyStateView?.visibility = View.GONE
            }

            is SearchResults -> {
                if (recyclerView?.adapter != searchAdapter) {
                    recyclerView?.adapter = searchAdapter
                }

                // Null results become an empty list, so the adapter never receives null.
                val messages = result.results ?: emptyList()
                searchAdapter.setData(messages)

                // The query is read from the field itself and trimmed. An input of "  " counts as
                // empty and hides the label. An input of "abc" with zero messages shows it.
                val query = searchEditText?.text?.toString()?.trim()

                // Show empty state if search query is not empty and results are empty
                if (query.isNullOrEmpty()) {
                    emptyStateView?.visibility = View.GONE
                } else {
                    emptyStateView?.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
                }


                itemTouchHelper.attachToRecyclerView(null)
            }
        }
    }


    /**
     * Emits true on resume and false on pause, so the view model can tell whether the screen is in
     * the foreground. Rows are rebound on each return.
     */
    override fun onResume() {
        super.onResume()
        activityResumedIntent.onNext(true)
        searchConversationsAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        activityResumedIntent.onNext(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the @Inject fields are set before anything in the
        // lifecycle can read them.
        Injector.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(ResourceIdBlockOne.searchActivity)
        instance = this
        showBackButton(true)

        AnalyticsHelper.logEvent(
            SearchActivity::class.simpleName, "onCreate"
        )

        toolbar = findViewById(ResourceIds.toolbar)
        searchEditText = findViewById(ResourceIds.toolbarSearch)
        toolbar?.setNavigationIcon(R.drawable.navigationIcon)

        loadingView = findViewById(ResourceIds.loading)
        recyclerView = findViewById(ResourceIds.recyclerView)
        emptyStateView = findViewById(ResourceIds.empty)

        // Views are found before this call, because bindView may read the lazy streams that depend
        // on searchEditText and the adapter.
        searchViewModel.bindView(this)
        // Sent after bindView because a PublishSubject does not replay. An intent emitted before
        // the view model subscribes would be lost.
        onNewIntentIntent.onNext(intent)

        toolbar?.setNavigationOnClickListener { view -> onNavigationClick(this, view) }
        // A tap on a conversation outside selection opens it
        disposables.add(searchConversationsAdapter.clicks.subscribe(conversationClickSubject::onNext))

        RecyclerViewBinder.attach(searchConversationsAdapter, recyclerView!!)

        // Inside the lambda, this is the OnBackPressedCallback, which handleBackPress disables
        // when the press should fall through.
        onBackPressedDispatcher.addCallback {
            handleBackPress(this@SearchActivity, this)
        }

        // Loads a small native banner into the ad container, labelled with this screen's class
        // name.
        AdManager.loadNativeAd(
            this,
            findViewById<FrameLayout>(ResourceIds.nativeAdContainer),
            NativeAdType.SMALL_NATIVE_BANNER,
            AdManager.adsResponse.native_All_Array,
            SearchActivity::class.java.simpleName
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Every selection item starts hidden; render shows those that fit the selection
        menuInflater.inflate(R.menu.search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /** Delete asks first, Select all goes to the list; the other selection items go to the view model. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes to the base class, which handles the up arrow shown by showBackButton.
            android.R.id.home -> return super.onOptionsItemSelected(item)
            // Select all goes straight to the adapter. The resulting selection reaches the view
            // model through selectionChanges.
            ResourceIds.selectionModeAction -> searchConversationsAdapter.selectAll()
            // Cancel does nothing. Only OK pushes Unit into deleteConfirmedSubject and so into
            // deleteIntent.
            ResourceIds.deleteAction -> AlertDialog.Builder(this)
                .setMessage(ResourceIdBlockSix.deleteConfirmation)
                .setPositiveButton(android.R.string.ok) { _, _ -> deleteConfirmedSubject.onNext(Unit) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            else -> callbackSubject.onNext(item.itemId)
        }
        // Every item, including home, is reported as handled.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
        // Subscriptions such as the click forwarding added in onCreate are released here, after
        // the reference is cleared.
        disposables.dispose()
    }
}

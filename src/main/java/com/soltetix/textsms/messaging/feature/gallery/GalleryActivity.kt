/*
 * Shows the parts of an MMS message in a full-screen pager and keeps a date label in step with the
 * visible page. GalleryViewModel binds to this activity as a GalleryView and pushes GalleryState
 * into render, which hands the parts to the adapter. Events flow back out through three streams:
 * menu item ids, the part chosen on each page change, and the adapter's page clicks. Injection
 * must run before anything reads the lazy view model, and a one-shot data observer moves the pager
 * to the part named by the launching intent.
 */
package com.soltetix.textsms.messaging.feature.gallery

import android.Manifest
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.ThemedActivity
import com.soltetix.textsms.messaging.common.widget.QkTextView
import com.soltetix.textsms.messaging.model.MmsPart
import app.launcher.util.setVisible
import formatting.DateFormatter
import gallery.GalleryAdapter
import gallery.GalleryState
import gallery.GalleryView
import gallery.GalleryViewModel
import injection.Injector
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import permissions.PermissionUtils
import resources.R
import app.support.AnalyticsHelper

class GalleryActivity : ThemedActivity(), GalleryView {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var pagerAdapter: GalleryAdapter
    @Inject lateinit var dateFormatter: DateFormatter

    /**
     * Read once on first use; falls back to 0L when the intent carries no "partId" extra.
     */
    private val partId by lazy { intent.getLongExtra("partId", 0L) }
    /**
     * Lazy, so the injected factory is in place by the first access in onCreate, after
     * Injector.inject.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[GalleryViewModel::class.java] }

    /**
     * PublishSubjects pass on only items emitted after a subscriber attaches, so menu clicks made
     * before the view model subscribes are not replayed.
     */
    private val optionsSubject = PublishSubject.create<Int>()
    private val partSelectedSubject = PublishSubject.create<MmsPart>()

    override fun requestStoragePermission() {
        PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
    }

    override fun render(state: GalleryState) {
        findViewById<View>(R.id.toolbar).setVisible(state.navigationVisible)

        title = state.title
        pagerAdapter.updateData(state.parts)
    }

    override fun getOptionsItems(): Observable<Int> = optionsSubject
    override fun getPartSelections(): Observable<MmsPart> = partSelectedSubject
    override fun getPageClicks()= pagerAdapter.clicks

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are set before the lazy view model or
        // anything else reads them.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_activity)
        AnalyticsHelper.logEvent(GalleryActivity::class.simpleName,"onCreate")

        // Called after setContentView because render looks up the toolbar by id.
        viewModel.bind(this)

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)

        findViewById<ViewPager2>(R.id.pager).adapter = pagerAdapter
        findViewById<ViewPager2>(R.id.pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showPart(position)
            }
        })

        // Jumps to the requested part once the adapter first has data
        pagerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // While the adapter is empty this returns without unregistering, so the observer
                // keeps waiting for the first non-empty update.
                val data = pagerAdapter.data.takeIf { pagerAdapter.itemCount > 0 } ?: return
                val position = data.indexOfFirst { it.id == partId }
                showPart(position)
                // Jumps without animation, and unregistering afterwards stops later data updates
                // from pulling the user back to this part.
                findViewById<ViewPager2>(R.id.pager).setCurrentItem(position, false)
                pagerAdapter.unregisterAdapterDataObserver(this)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.gallery, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item; home goes back and every other id is forwarded to subscribers.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true.also {
        when(item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> optionsSubject.onNext(item.itemId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        pagerAdapter.destroy()
    }

    private fun showPart(position: Int) {
        val part = pagerAdapter.getItem(position)
        // The date comes from the part's first message and stays null if the part or its messages
        // are missing.
        val timestamp = part?.messages?.firstOrNull()?.date
        findViewById<QkTextView>(R.id.date).text = if (timestamp != null) {
            dateFormatter.format(timestamp)
        } else {
            null
        }

        // The label collapses whenever its text is blank, including when no timestamp was found.
        findViewById<View>(R.id.date).visibility =
            if (!findViewById<QkTextView>(R.id.date).text.isBlank()) View.VISIBLE else View.GONE

        // Only a non-null part is emitted.
        part?.let(partSelectedSubject::onNext)
    }

}

/*
 * A drawer view that, once setupFragment has run, holds a grid of launcher items. The column count
 * comes from the drawer settings, header items span a whole row, and app taps go to the activity's
 * openApp.
 */
package com.soltetix.textsms.messaging.feature.launcher.fragments

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.launcher.util.getAppSettings
import app.launcher.LauncherAdapter
import app.ui.binding.AllAppsBinding
import com.soltetix.textsms.messaging.feature.launcher.activities.MainLauncherActivity
import com.soltetix.textsms.messaging.feature.launcher.models.LauncherDisplayItem
import launcher.AppDropListener

/**
 * The app drawer: a grid of the installed apps, laid out with the drawer settings.
 */
class AllAppsFragment(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private lateinit var binding: AllAppsBinding
    private lateinit var adapter: LauncherAdapter

    fun setupFragment(activity: MainLauncherActivity) {
        // Binds to this view's own children, which must already be inflated.
        binding = AllAppsBinding.bind(this)
        // Nothing here drops apps on the home grid, so that callback is empty.
        adapter = LauncherAdapter(activity, AppDropListener { _, _, _ -> }, { item ->
            if (item is LauncherDisplayItem.App) activity.openApp(item.launcher)
        }, { activity.requestHomeRole() })
        // Read once. Both the column count and the header span use it, so a changed setting
        // applies only when setupFragment runs again.
        val columns = activity.getAppSettings().drawerColumnCount
        binding.recyclerView.layoutManager = GridLayoutManager(context, columns).apply {
            // The header row spans the drawer's width.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With 4 columns, a Header takes all 4 spans and each app takes 1.
                override fun getSpanSize(position: Int) =
                    if (adapter.currentList[position] is LauncherDisplayItem.Header) columns else 1
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Throws before setupFragment has run, since the adapter is lateinit.
     */
    fun appsAdapter(): LauncherAdapter = adapter
}

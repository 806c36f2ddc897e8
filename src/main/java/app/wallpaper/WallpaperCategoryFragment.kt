/*
 * Shows one category of wallpapers as a three-column grid and opens the wallpaper screen for a
 * tapped item. newInstance stores the category as JSON in the arguments. onCreateView reads it
 * back, fills the adapter and builds the RecyclerView in code, with no layout file.
 */
package app.wallpaper

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.WallpaperAdapter
import com.google.gson.Gson
import com.soltetix.textsms.messaging.feature.launcher.activities.SetWallpaperActivity
import com.soltetix.textsms.messaging.feature.launcher.ads.WallpaperCategory

/** One page of the wallpaper gallery: the category's thumbnails in a grid; a tap opens the preview. */
class WallpaperCategoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was made without newInstance, the only place
        // here that sets the arguments.
        val category = Gson().fromJson(requireArguments().getString(ARG_CATEGORY), WallpaperCategory::class.java)
        val wallpaperAdapter = WallpaperAdapter { item ->
            startActivity(Intent(requireContext(), SetWallpaperActivity::class.java).putExtra("wallpaper_url", item.imageUrl))
        }
        wallpaperAdapter.submitList(category.wallpapers)
        // A new grid and adapter are built each time the view is created; nothing is kept in
        // fields.
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = wallpaperAdapter
        }
    }

    companion object {
        private const val ARG_CATEGORY = "category"

        // The category travels as JSON in the arguments, so the page survives being recreated.
        fun newInstance(category: WallpaperCategory): Fragment = WallpaperCategoryFragment().apply {
            arguments = bundleOf(ARG_CATEGORY to Gson().toJson(category))
        }
    }
}

/*
 * Shows every entry of the given recent apps list as an icon tile, with no cap on the count. Each
 * icon comes from the package manager by package name, and a tap passes that entry to onAppClick.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecentAppItemBinding
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps

class RecentAppsAdapter(
    val apps:List<RecentApps>,
    val onAppClick:(app:RecentApps)->Unit
) : RecyclerView.Adapter<RecentAppsAdapter.RecentAppViewHolder>(){

    override fun onBindViewHolder(
        holder: RecentAppViewHolder,
        position: Int
    ) {
        bindApp(holder, position)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentAppViewHolder {
      return  RecentAppViewHolder(
          RecentAppItemBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
      )
      )

    }
    private fun bindApp(holder: RecentAppViewHolder, position: Int) {
        val app = apps[position]
        val context = holder.itemView.context

        val binding = holder.binding

        // The icon is looked up by package name. Any exception, such as the package no longer
        // being installed, falls back to the platform's default app icon, and ContextCompat may
        // return null.
        val drawable: Drawable? = try {
            context.packageManager.getApplicationIcon(app.packageName)
        } catch (e: Exception) {
            ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon)
        }

        binding.image.setImageDrawable(drawable)

        // The listener is replaced on each bind so a recycled tile reports its current entry.
        binding.root.setOnClickListener { onAppClick(app) }
    }
    class RecentAppViewHolder(
        val binding: RecentAppItemBinding
    ) : RecyclerView.ViewHolder(binding.root)



}

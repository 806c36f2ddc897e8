/*
 * Shows at most four apps from the given list as icon tiles. Each icon is fetched from the package
 * manager by package name, and a click passes that tile's model to onItemClick.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecentAppItemBinding
import com.soltetix.textsms.messaging.feature.launcher.models.GoogleAppsModel

class GoogleAppsAdapter(
   val apps:List<GoogleAppsModel>,
   val onItemClick: (app:GoogleAppsModel) -> Unit
) : RecyclerView.Adapter<GoogleAppsAdapter.GoogleAppViewHolder>(){

    override fun onBindViewHolder(
        holder: GoogleAppViewHolder,
        position: Int
    ) {
        bindApp(holder, position)
    }

    override fun getItemCount(): Int {
        // Caps the rows at four. With 6 apps, 4 tiles show; with 3, all 3; with an empty list,
        // none. Binding only sees positions below this count, so apps[position] stays in range.
        return if (apps.size>=4) 4 else apps.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoogleAppViewHolder {
        return GoogleAppViewHolder(
            RecentAppItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    private fun bindApp(holder: GoogleAppViewHolder, position: Int) {
        val app = apps[position]
        val context = holder.itemView.context

        val binding = holder.binding

        // If the package is not installed or the lookup throws, the platform's default app icon is
        // used instead. ContextCompat.getDrawable can return null, which is why the type is
        // nullable.
        val drawable: Drawable? = try {
            context.packageManager.getApplicationIcon(app.packageName)
        } catch (e: Exception) {
            ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon)
        }

        binding.image.setImageDrawable(drawable)

        // The listener is set again on every bind, so a recycled holder never keeps the previous
        // app's click target.
        binding.root.setOnClickListener { onItemClick(app) }
    }

    class GoogleAppViewHolder(
        val binding: RecentAppItemBinding
    ) : RecyclerView.ViewHolder(binding.root)



}

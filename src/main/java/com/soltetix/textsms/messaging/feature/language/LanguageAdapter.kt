/*
 * Shows a list of LanguageData rows in a RecyclerView and keeps one row marked as selected. Each
 * holder fills its row from the item at its position. Tapping a row records that language's code
 * and the tapped position, tells the click listener, then redraws every row so the selected and
 * unselected drawables are applied again. The diff callback lets submitted lists be compared item
 * by item.
 */
package com.soltetix.textsms.messaging.feature.language

import aftercall.LanguageData
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.ui.binding.MessageItemBinding
import resources.R

class LanguageAdapter(private val activity: Activity, var clickListener: LanguageClickListener) : ListAdapter<LanguageData, RecyclerView.ViewHolder>(LanguageDiffCallback) {

    /**
     * Starts at NO_POSITION, so no row matches it and every row draws as unselected until one is
     * tapped.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Holds the languageCode of the last tapped row, for callers to read after the click listener
     * fires.
     */
    var selectedLanguage: String = ""
    private val preferences = PreferenceStore.factory.getOrCreate(activity)

    interface LanguageClickListener {
        fun onLanguageClick(position: Int)
    }

    object LanguageDiffCallback : DiffUtil.ItemCallback<LanguageData>() {
        /**
         * Two items count as the same only when they are equal as whole objects.
         */
        override fun areItemsTheSame(oldItem: LanguageData, newItem: LanguageData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LanguageData, newItem: LanguageData): Boolean {
            // Called only for pairs already judged the same, and it compares just the display
            // name.
            return oldItem.languageName == newItem.languageName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast always holds.
        bindLanguage(holder as LanguageViewHolder, position)
    }

    fun bindLanguage(holder: LanguageViewHolder, position: Int) {
        val language = getItem(position)
        holder.bind(language, position)
    }

    inner class LanguageViewHolder(private val binding: MessageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(language: LanguageData, position: Int) {
            binding.bodyText.text = language.languageName
            binding.avatar.setImageResource(language.image)
            binding.nameText.text = language.languageText

            // Each rebind replaces the listener, so it captures the item and position of the
            // latest bind.
            itemView.setOnClickListener {
                selectedLanguage = language.languageCode
                selectedPosition = adapterPosition
                clickListener.onLanguageClick(position)
                // Rebinding all rows is what clears the highlight from the row selected before.
                notifyDataSetChanged()
            }

            // Compares the position passed to bind, not the holder's current adapter position.
            if (selectedPosition == position) {
                binding.footer.background = ContextCompat.getDrawable(activity, R.drawable.languageSelectedBackground)
                binding.statusIcon.setImageResource(R.drawable.languageSelectedIcon)
            } else {
                binding.footer.background = ContextCompat.getDrawable(activity, R.drawable.languageUnselectedBackground)
                binding.statusIcon.setImageResource(R.drawable.languageUnselectedIcon)
            }
        }
    }
}

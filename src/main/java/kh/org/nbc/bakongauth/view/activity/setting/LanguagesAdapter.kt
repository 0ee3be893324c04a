/*
 * Shows a list of languages, each with its flag at the start and a check mark at the end when it
 * is selected. The caller pushes a complete new list through updateItems, which diffs it against
 * the held list by language and selection, so only changed rows are animated and rebound. Clicks
 * go to a single listener that receives the item at the clicked position; until one is set, the
 * listener does nothing.
 */
package kh.org.nbc.bakongauth.view.activity.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.Language

internal class LanguagesAdapter() :
    RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {

    /**
     * Backs every position. It is a val, so updateItems replaces its contents in place rather than
     * assigning a new list.
     */
    private val items = mutableListOf<LanguageListItem>()

    private var onItemClickListener: (LanguageListItem) -> Unit = {}

    fun setOnItemClickListener(onItemClickListener: (LanguageListItem) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun updateItems(newItems: List<LanguageListItem>) {
        // The callback keeps a reference to this same list, not a copy, so the diff must be
        // computed here, before the clear below empties it.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffUtilCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatched only after the new items are in place, so counts and binds requested during
        // dispatch read the new list.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view).apply {
            itemView.setOnClickListener {
                // Reads the position at click time rather than at creation, because the holder is
                // reused for different rows. A holder that has no position yet is not clicked.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener(items[adapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val languageTextView: TextView = itemView.findViewById(R.id.languageTextView)

        internal fun bind(languageListItem: LanguageListItem) {
            languageTextView.text = languageListItem.language.language
            // Zero means no drawable, so an unselected row shows only its flag.
            val checkMarkDrawable = if (languageListItem.selected) {
                R.drawable.ic_baseline_check_24
            } else {
                0
            }
            val flagDrawable = when (languageListItem.language) {
                Language.ENGLISH -> {
                    R.drawable.uk_flag
                }
                Language.KHMER -> {
                    R.drawable.cambo_flag
                }
            }
            // Relative order is start, top, end, bottom, so the flag goes at the start and the
            // check mark at the end.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(languageTextView, flagDrawable, 0, checkMarkDrawable, 0)
        }
    }

    private class DiffUtilCallback(
        private val beforeList: List<LanguageListItem>,
        private val afterList: List<LanguageListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = beforeList.size

        override fun getNewListSize(): Int = afterList.size

        /**
         * Rows are matched by language alone, so a selection change counts as a change to the same
         * row rather than a removal and an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return beforeList[oldItemPosition].language == afterList[newItemPosition].language
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = beforeList[oldItemPosition]
            val newItem = afterList[newItemPosition]
            return oldItem.language == newItem.language
                    && oldItem.selected == newItem.selected
        }
    }
}

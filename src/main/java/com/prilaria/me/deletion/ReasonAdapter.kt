/*
 * RecyclerView ListAdapter for reason strings in which at most one row is highlighted.
 * selectedPosition starts from the constructor value, and -1 means no row is highlighted. Tapping
 * a row stores its adapter position and asks for both the old row and the new row to be rebound,
 * so only those two change colour. The tap also tells ReasonInteraction that a selection exists.
 * onBindViewHolder colours each row by comparing its position with selectedPosition, and rows are
 * diffed by string equality.
 */
package com.prilaria.me.deletion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DeleteAccountReasonRowBinding
import com.prilaria.R
import app.extensions.notNull

class ReasonAdapter(
    private val interaction: ReasonInteraction,
    private var selectedPosition: Int
) :
    ListAdapter<String, ReasonAdapter.ReasonViewHolder>(ReasonDiffCallback()) {

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Same value as getSelectedPosition, exposed as a property that the view holder reads.
     */
    val currentPosition get() = selectedPosition

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = getItem(position)
        // Selection follows the index, not the string, so after submitList with a reordered list
        // the highlight stays on the same position.
        val isItemSelected = position == selectedPosition

        with(holder.getBinding()) {
            reasonText.text = item

            val textColorResId =
                if (isItemSelected) R.color.primary_action else R.color.text_color_5b

            val bgColorResId =
                if (isItemSelected) R.color.primary_action_alpha_5 else R.color.white

            container.setBackgroundColor(
                ContextCompat.getColor(root.context, bgColorResId)
            )
            reasonText.setTextColor(ContextCompat.getColor(root.context, textColorResId))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = DeleteAccountReasonRowBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ReasonViewHolder(binding)
    }

    /**
     * Only stores the index; the caller must notify the affected rows for them to rebind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class ReasonViewHolder(
        private val binding: DeleteAccountReasonRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is attached once per holder, and the position is read at click time because
         * a recycled holder can show a different row.
         */
        init {
            binding.root.setOnClickListener {
                onItemClick(this)
            }
        }

        private fun onItemClick(
            holder: ReasonViewHolder,
        ) {
            // A holder without a current adapter position, such as one being removed, ignores the
            // tap.
            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                val preSelectedPosition = currentPosition

                setSelectedPosition(holder.absoluteAdapterPosition)

                // Previous is captured before the update; e.g. moving from row 1 to row 3 rebinds
                // 1 as plain and 3 as highlighted, while re-tapping row 2 notifies row 2 twice.
                preSelectedPosition.notNull { refreshOldItem(this) }
                currentPosition.notNull { refreshNewItem(this) }
                // Always true, because this adapter never clears a selection by itself.
                interaction.onSelectionChanged(true)
            }
        }

        private fun refreshOldItem(position: Int) {
            this@ReasonAdapter
                .notifyItemChanged(position)
        }

        private fun refreshNewItem(position: Int) {
            this@ReasonAdapter
                .notifyItemChanged(position)
        }

        fun getBinding(): DeleteAccountReasonRowBinding {
            return binding
        }
    }
    /**
     * Identity and contents are both plain string equality, so two identical reason strings count
     * as the same item.
     */
    private class ReasonDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    interface ReasonInteraction {
        fun onSelectionChanged(hasSelectedItem: Boolean)
    }
}

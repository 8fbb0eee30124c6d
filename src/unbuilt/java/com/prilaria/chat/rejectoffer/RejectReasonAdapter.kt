package com.prilaria.chat.rejectoffer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.ReasonItemBinding
import app.common.dpToPx

import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonListColors

import extensions.parseColor
import app.extensions.setVisible

class RejectReasonAdapter(
    private val interaction: OnReasonSelectedListener?
) : ListAdapter<CancelReasonBean, RejectReasonAdapter.ReasonViewHolder>(DiffCallback()) {

    var reasonListColors: CancelReasonListColors? = null
    var showSelectionIcon: Boolean = true
    var hasSelectedItem: Boolean = false
    /**
     * -1 means no row is selected; only the click handler changes it.
     */
    var selectedPosition: Int = -1
        private set

    fun interface OnReasonSelectedListener {
        fun onSelectionChanged(hasSelectedItem: Boolean, position: Int)
    }

    private class DiffCallback : DiffUtil.ItemCallback<CancelReasonBean>() {

        override fun areItemsTheSame(oldItem: CancelReasonBean, newItem: CancelReasonBean) =
            oldItem.code == newItem.code

        /**
         * Contents are compared by their string form, so a difference that toString does not
         * include goes undetected.
         */
        override fun areContentsTheSame(oldItem: CancelReasonBean, newItem: CancelReasonBean) =
            oldItem.toString() == newItem.toString()
    }

    inner class ReasonViewHolder(
        val binding: ReasonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                // Evaluated once when the holder is created, so later changes to hasSelectedItem
                // do not affect holders that already exist.
                if (hasSelectedItem) {
                    val vertical = 15f.dpToPx()
                    val end = 2f.dpToPx()
                    binding.reasonText.setPaddingRelative(0, vertical, end, vertical)
                }
                binding.root.setOnClickListener {
                    onItemClick(it)
                }
            }
        }

        private fun onItemClick(it: View) {
            // -1 (NO_POSITION) means the row is being removed or not yet laid out, so the click is
            // ignored.
            if (absoluteAdapterPosition == -1) return
            // it holds the previous selection. Tapping the selected row again clears the
            // selection; tapping another row refreshes both the old and new rows.
            // notifyItemChanged(-1) has no effect on the first selection.
            selectedPosition.also {
                selectedPosition = absoluteAdapterPosition
                if (it == selectedPosition) {
                    selectedPosition = -1
                    notifyItemChanged(it)
                } else {
                    notifyItemChanged(it)
                    notifyItemChanged(selectedPosition)
                }
                // The position reported is the tapped row, even when the tap cleared the
                // selection.
                interaction?.onSelectionChanged(selectedPosition != -1, absoluteAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = getItem(position)
        // Color and icon are recomputed on every bind, so notifyItemChanged keeps each row in step
        // with selectedPosition.
        val isSelected = position == selectedPosition
        holder.binding.apply {
            this.reasonText.setTextColor(
                reasonListColors?.getColor(isSelected).parseColor()
            )
            reasonText.text = item.reason
            selectedIcon.setVisible(isSelected && showSelectionIcon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ReasonViewHolder(
        ReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}

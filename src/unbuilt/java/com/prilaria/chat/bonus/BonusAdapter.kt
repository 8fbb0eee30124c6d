package com.prilaria.chat.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourierBonusRowBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import com.prilaria.bean.BonusDataBean
import com.prilaria.bean.BonusValue

/**
 * Shows bonus amounts for one bean; an amount below the bean's selectedBonus (null counts as 0) is
 * dimmed and cannot be selected.
 */
class BonusAdapter(
    private val bonusDataBean: BonusDataBean,
    private val interaction: OnBonusSelectedListener?
) : ListAdapter<BonusValue, BonusAdapter.BonusViewHolder>(BonusDiffCallback()) {

    /**
     * Only written by callers; nothing in this adapter reads it.
     */
    var pendingPosition = -1
    /**
     * Index of the highlighted row, or -1 when none; set only from clicks, so a new list does not
     * reset it.
     */
    var selectedPosition = -1

    fun interface OnBonusSelectedListener {

        fun onBonusSelected(selectedPosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BonusViewHolder(
            CourierBonusRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        val currentId = getItem(position).amount
        // amounts below the bean's selected bonus are shown dimmed
        val alpha = if (currentId >= bonusDataBean.selectedBonus ?: 0) 1.0f else 0.7f
        holder.binding.run {
            amountText.setAmountAndCurrency("$currentId", "${bonusDataBean.currency}")
            mainLayout.isSelected = selectedPosition == position
            for (view in listOf(mainLayout, amountText)) {
                view.alpha = alpha
            }
            ImageLoader.with(emojiImage)
                .dataToLoad(getItem(position).emoji)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .build()
                .load()
        }
    }

    private class BonusDiffCallback : DiffUtil.ItemCallback<BonusValue>() {
        /**
         * Items are matched by full equality, so an edited amount counts as a removal plus an
         * insertion rather than a change.
         */
        override fun areItemsTheSame(
            oldItem: BonusValue,
            newItem: BonusValue
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: BonusValue,
            newItem: BonusValue
        ): Boolean = oldItem == newItem
    }

    inner class BonusViewHolder(
        val binding: CourierBonusRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.mainLayout.setOnClickListener { handleItemClick(this@BonusViewHolder, this@BonusAdapter, it) }
        }

        private fun handleItemClick(
            holder: RecyclerView.ViewHolder,
            adapter: BonusAdapter,
            it: View
        ) {
            // A click can land while the row is being removed or before layout settles; without a
            // valid position getItem would throw.
            if (holder.absoluteAdapterPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return

            val getAmount = adapter.getItem(holder.absoluteAdapterPosition).amount
            if (getAmount >= adapter.bonusDataBean.selectedBonus ?: 0) {
                val previousPosition = adapter.selectedPosition
                // a second tap on the selected bonus clears the selection
                if (previousPosition == holder.absoluteAdapterPosition) {
                    adapter.selectedPosition = -1
                    adapter.notifyItemChanged(holder.absoluteAdapterPosition)
                } else {
                    adapter.selectedPosition = holder.absoluteAdapterPosition
                    // With no previous selection this is notifyItemChanged(-1), which does not
                    // redraw the old row.
                    adapter.notifyItemChanged(previousPosition)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                // Reports -1 after a deselect, so listeners must treat -1 as no selection.
                adapter.interaction?.onBonusSelected(adapter.selectedPosition)
            }
        }
    }
}

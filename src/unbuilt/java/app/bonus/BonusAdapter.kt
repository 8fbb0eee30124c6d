package app.bonus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.bean.BonusDataBean
import com.prilaria.bean.BonusValue
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.binding.RowCourierBonusPostOrderBinding

class BonusAdapter(
    private var bonusData: BonusDataBean,
    private val listener: OnBonusSelectedListener?
) : ListAdapter<BonusValue, BonusAdapter.BonusViewHolder>(BonusDiffCallback()) {

    private var selectedPosition = -1
    private var highlightedPosition = -1

    inner class BonusViewHolder(val binding: RowCourierBonusPostOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.llMain.setOnClickListener { handleClick() }
        }

        // Only bonuses above the currently selected one can be picked
        private fun handleClick() {
            val position = absoluteAdapterPosition
            // Clicks are dropped when the holder is detached or its row is mid-removal, which
            // RecyclerView reports as NO_POSITION.
            if (position != RecyclerView.NO_POSITION) {
                val newAmount = getItem(position).amount
                val currentAmount = bonusData.selectedBonus ?: 0
                // A tap on an amount equal to or below the current bonus does nothing. Selection
                // state is not changed here; the listener is expected to call back, for example
                // through selectPosition.
                if (newAmount > currentAmount) listener?.onBonusSelected(absoluteAdapterPosition)
            }
        }
    }

    fun interface OnBonusSelectedListener {
        fun onBonusSelected(selectedPosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder {
        val binding = RowCourierBonusPostOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BonusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        val item = getItem(position)
        val amount = item.amount
        val currentAmount = bonusData.selectedBonus ?: 0
        // Amounts below the current bonus are dimmed, while an amount equal to it stays fully
        // opaque even though it cannot be picked. For example, with a current bonus of 10, a row
        // of 5 gets 0.7 and rows of 10 or 15 get 1.
        val alpha = if (amount >= currentAmount) 1f else 0.7f
        val isSelected = selectedPosition == position

        with(holder.binding) {
            tvAmount.setAmountAndCurrency(amount.toString(), bonusData.currency.toString())
            llMain.isSelected = isSelected

            tvAmount.setTextColor(
                if (isSelected)
                    ContextCompat.getColor(ivEmoji.context, R.color.primary_action)
                else
                    ContextCompat.getColor(ivEmoji.context, R.color.secondary_color)

            )
            listOf(llMain, tvAmount).forEach { it.alpha = alpha }

            ImageLoader.with(ivEmoji)
                .dataToLoad(getItem(position).emoji)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .build()
                .load()
        }
    }

    fun setHighlightedPosition(position: Int) {
        highlightedPosition = position
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun updateBonusData(bonusDataBean: BonusDataBean) {
        bonusData = bonusDataBean
        submitList(bonusDataBean.bonusPredefinedValues)
        // The full rebind is needed because the dimming and click checks read bonusData, which
        // DiffUtil does not see, so rows whose items are unchanged would otherwise keep the old
        // shading.
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        highlightedPosition = position

        // Notify previous position if it exists
        if (previousPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(previousPosition)
        }

        // Notify new position
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
    }
    private class BonusDiffCallback : DiffUtil.ItemCallback<BonusValue>() {
        override fun areContentsTheSame(oldItem: BonusValue, newItem: BonusValue): Boolean {
            // Items are matched by full equality, so a changed value is treated as a removal plus
            // an insertion rather than an in-place update.
            return oldItem == newItem
        }
        override fun areItemsTheSame(oldItem: BonusValue, newItem: BonusValue): Boolean {
            return oldItem == newItem
        }
    }
}

package com.prilaria.order.buyer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BuyerSupportOptionBinding
import app.binding.HelpReasonRowBinding
import com.prilaria.order.buyer.BuyerOrderHelpBottomSheet.BuyerOrderHelpAction

/**
 * adapter that holds the list of help reasons or actions
 */
class BuyerOrderHelpAdapter(
    private val action: BuyerOrderHelpAction,
    private val listener: SelectionListener?
) :
    ListAdapter<BuyerOrderHelpBean, RecyclerView.ViewHolder>(
        BuyerOrderHelpDiffCallback()
    ) {
    /**
     * NO_POSITION means nothing is selected, so the first bind shows no row as checked.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Notifies when an item is selected
     */
    fun interface SelectionListener {
        fun onItemSelected(hasSelectedItem: Boolean, position: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        selectedPosition = position
        // A full rebind is needed because both the old and the new checked row must redraw.
        notifyDataSetChanged()
        // Position comes from the clicked holder and is never NO_POSITION in practice, so this
        // normally reports true.
        listener?.onItemSelected(selectedPosition != RecyclerView.NO_POSITION, position)
    }

    /**
     * 1 shows reason rows with a checkbox and 2 shows action rows; every row in the list uses the
     * same type.
     */
    val viewTypeForAction: Int
        get() = when (action) {
            BuyerOrderHelpAction.CANCEL_ORDER_REASON,
            BuyerOrderHelpAction.CHANGE_COURIER_REASON -> 1

            else -> 2
        }

    override fun getItemViewType(position: Int) = viewTypeForAction

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ReasonViewHolder -> holder.bind(item, holder.absoluteAdapterPosition, selectedPosition)
            is ActionViewHolder -> holder.bind(item, holder.absoluteAdapterPosition, selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any type other than 1 falls back to the action row layout.
        return if (viewType == 1) {
            ReasonViewHolder(HelpReasonRowBinding.inflate(layoutInflater, parent, false))
        } else {
            ActionViewHolder(BuyerSupportOptionBinding.inflate(layoutInflater, parent, false))
        }
    }

    inner class ActionViewHolder(private val binding: BuyerSupportOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                selectItem(absoluteAdapterPosition)
            }
        }

        fun bind(item: BuyerOrderHelpBean, holderPosition: Int, selectedPosition: Int) {
            item.rating?.let { TextViewCompat.setTextAppearance(binding.reasonText, it) }
            // courierRating holds a drawable resource id here and is narrowed to Int.
            item.courierRating?.let { binding.leadingIcon.setImageResource(it.toInt()) }
            // reasonId is applied as a text color value here, not used as an identifier.
            item.reasonId?.let(binding.reasonText::setTextColor)
            binding.reasonText.text = item.reason
        }
    }

    inner class ReasonViewHolder(private val binding: HelpReasonRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                selectItem(absoluteAdapterPosition)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: BuyerOrderHelpBean, holderPosition: Int, selectedPosition: Int) {
            // Only one row shows as checked, the one whose position matches the adapter's current
            // selection.
            val isSelectedItem = holderPosition == selectedPosition
            item.rating?.let { TextViewCompat.setTextAppearance(binding.reasonText, it) }
            item.reasonId?.let(binding.reasonText::setTextColor)
            binding.reasonText.text = item.reason
            binding.selectedCheckbox.isEnabled = true
            // The checkbox gets its own click handler, so tapping it selects the row just like
            // tapping the row itself.
            binding.selectedCheckbox.setOnClickListener {
                selectItem(absoluteAdapterPosition)
            }
            binding.selectedCheckbox.isChecked = isSelectedItem
        }
    }

    companion object
}

private class BuyerOrderHelpDiffCallback :
    DiffUtil.ItemCallback<BuyerOrderHelpBean>() {
    override fun areItemsTheSame(oldItem: BuyerOrderHelpBean, newItem: BuyerOrderHelpBean): Boolean {
        // Rows are matched by actionCode, so two entries with the same or a null code count as the
        // same item.
        return oldItem.actionCode == newItem.actionCode
    }

    override fun areContentsTheSame(oldItem: BuyerOrderHelpBean, newItem: BuyerOrderHelpBean): Boolean {
        // Contents are compared through toString, which only works if BuyerOrderHelpBean's
        // toString covers all the fields shown.
        return oldItem.toString() == newItem.toString()
    }
}

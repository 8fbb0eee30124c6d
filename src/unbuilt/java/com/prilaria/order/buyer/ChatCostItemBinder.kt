/*
 * Fills one cost row binding from a CostItem and appends the row's root to the activity's cost
 * items container, so each call adds one more row. Passing anything other than a CostItemBinding
 * fails on the cast.
 */
package com.prilaria.order.buyer

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.prilaria.R
import databinding.CostItemBinding
import app.extensions.invisible
import app.extensions.visible
import orderdetails.OrderDetailsData

internal class ChatCostItemBinder(
    private val costItem: OrderDetailsData.CostItem,
    private val activity: BuyerOrderDetailsChatBasedActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        bindCostItem(p1 as CostItemBinding)
    }

    fun bindCostItem(item: CostItemBinding) {
        item.tvLabel.text = costItem.label
        item.tvAmount.text = costItem.amount
        // The currency cell takes the activity's getOrderNoteText() result rather than a field of
        // the cost item.
        item.tvCurrency.text = activity.getOrderNoteText()
        if (costItem.strike.isNullOrEmpty()) {
            invisible(item.tvCostStrike)
        } else {
            // OR-ing in the strike-through flag keeps any paint flags the view already has.
            item.tvCostStrike.setPaintFlags(item.tvCostStrike.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            item.tvCostStrike.text = costItem.strike
            visible(item.tvCostStrike)
        }
        // Only rows of type "dbOrderCost" are recoloured; every other row keeps whatever text
        // colours its binding already has.
        if ("dbOrderCost" == costItem.type) {
            item.tvLabel.setTextColor(ContextCompat.getColor(activity, R.color.secondary_color))
            item.tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.secondary_color))
            item.tvCurrency.setTextColor(ContextCompat.getColor(activity, R.color.ternary_color))
        }
        // Android's addView throws IllegalStateException if this root already has a parent, so
        // each call needs a freshly inflated binding.
        activity.binding.costDetailsView.costItemsContainer.addView(item.root)
    }
}

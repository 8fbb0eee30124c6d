/*
 * Binds one refund option row: its description, an optional tag and the checked state, which is
 * shown on both the radio button and the root view. A click on either the radio button or the
 * whole row sends a RefundOptionEvent with the item and position through the shared
 * ActionDispatcher. The holder never changes its own checked state, so a selection appears only
 * after something handles the event and the row is rebound.
 */
package refund

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import action.ActionDispatcher
import app.binding.RefundListItemBinding
import app.graphql.BuyerOrderDetailQuery
import app.ui.labels.TagBinder
import app.extensions.setVisibleIf
import com.prilaria.bean.Tag

class RefundOptionViewHolder(private val binding: RefundListItemBinding, private val dispatcher: ActionDispatcher) :
    RecyclerView.ViewHolder(binding.root) {

    private fun onCheckedClick(item: BuyerOrderDetailQuery.RefundOption, position: Int, view: View) {
        notifyOptionSelected(item, position)
    }

    private fun onRootClick(item: BuyerOrderDetailQuery.RefundOption, position: Int, view: View) {
        notifyOptionSelected(item, position)
    }

    private fun notifyOptionSelected(item: BuyerOrderDetailQuery.RefundOption, position: Int) {
        dispatcher.dispatch(RefundOptionEvent(item, position))
    }

    fun bind(item: BuyerOrderDetailQuery.RefundOption, isChecked: Boolean, position: Int) {
        binding.tvRefundDescription.text = item.description
        item.tag?.let { tagInfo ->
            val tag = Tag(tagInfo.displayName ?: "", tagInfo.bgColor ?: "ffffff", tagInfo.textColor ?: "#000000")
            TagBinder.bindTag(tag, binding.tvTag.textView)
        }
        binding.tvTag.root.setVisibleIf(item.tag != null)
        binding.radioButtonOption.isChecked = isChecked
        binding.root.isSelected = isChecked

        // Listeners are replaced on every bind, so a recycled holder reports the item and position
        // it was last bound with.
        binding.radioButtonOption.setOnClickListener {
            onCheckedClick(item, position, it)
        }

        binding.root.setOnClickListener {
            onRootClick(item, position, it)
        }
    }
}

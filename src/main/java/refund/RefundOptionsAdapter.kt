/*
 * Holds the refund option list and the selected position, and creates rows that dispatch selection
 * events. A row is checked when its position equals selectedPosition, which starts at NO_POSITION,
 * so no row is checked at first. Neither submitList nor setting selectedPosition notifies the
 * adapter, so callers must request a refresh themselves.
 */
package refund

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import action.ActionDispatcher
import app.binding.RefundListItemBinding
import app.graphql.BuyerOrderDetailQuery

class RefundOptionsAdapter(
    private val dispatcher: ActionDispatcher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var options: List<BuyerOrderDetailQuery.RefundOption> = emptyList()
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        // The cast holds because onCreateViewHolder only ever creates RefundOptionViewHolder
        // instances.
        val optionHolder = holder as RefundOptionViewHolder
        val isChecked = (selectedPosition == position)
        optionHolder.bind(option, isChecked, optionHolder.absoluteAdapterPosition)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RefundListItemBinding.inflate(inflater, parent, false)
        return RefundOptionViewHolder(binding, dispatcher)
    }

    fun submitList(options: List<BuyerOrderDetailQuery.RefundOption>) {
        this.options = options
    }
}

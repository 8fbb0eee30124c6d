/*
 * Shows a fixed list of removed items, one row each with a name and a detail. Every row but the
 * first has a separator line.
 */
package app.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowMenuOrderItemNotAvailableBinding
import app.common.ViewUtils
import app.extensions.setVisibleIf
import com.prilaria.bean.RemovedItemDataModel

/**
 * The list is kept as given. Its size and entries are read directly, so changes to it reach the
 * screen only when the adapter is told to refresh.
 */
class RemovedItemsAdapter(private val items: List<RemovedItemDataModel>) : RecyclerView.Adapter<RemovedItemsAdapter.RemovedItemViewHolder>() {
    inner class RemovedItemViewHolder(private val binding: RowMenuOrderItemNotAvailableBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: RemovedItemDataModel) {
            // Text direction is set again on each bind because recycled holders keep their earlier
            // settings.
            ViewUtils.setTextDirectionByLocale(binding.nameText, binding.detailText)
            binding.nameText.text = data.name
            binding.detailText.text = data.detail
            // The line separates a row from the one above it: position 0 hides it and position 1
            // shows it.
            binding.lineView.setVisibleIf(absoluteAdapterPosition != 0)
        }

    }

    override fun onBindViewHolder(holder: RemovedItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemovedItemViewHolder {
        val viewBinding = RowMenuOrderItemNotAvailableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RemovedItemViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

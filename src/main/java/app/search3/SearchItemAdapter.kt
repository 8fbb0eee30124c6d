/*
 * Shows a list of strings as header labels in a RecyclerView, binding each item to one inflated
 * label layout. List updates are diffed by string equality.
 */
package app.search3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchHeaderLabelBinding

class SearchItemAdapter : ListAdapter<String, SearchItemAdapter.BindingViewHolder>(diff) {

    companion object {
        private val diff = object : DiffUtil.ItemCallback<String>() {
            // Identity and contents both use equality, so a changed string is treated as a removal
            // plus an insertion, never as an update in place.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    inner class BindingViewHolder(val binding : SearchHeaderLabelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return BindingViewHolder(
            SearchHeaderLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.label.text = getItem(position)
    }

}

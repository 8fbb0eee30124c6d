/*
 * Shows store categories as a row of chips whose position 0 is an extra All chip, so adapter
 * position p maps to items[p - 1] and selectedPosition 0 means All. Selection changes either from
 * chip clicks, which notify the listener, or from selectCategory, which selects by id without
 * notifying it.
 */
package com.prilaria.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.utils.AppPrefs
import app.common.Utils
import app.extensions.notNull
import app.binding.RowStoreCategoryFilterItemBinding

class CategoryFilterAdapter(
    private val objUtils: Utils,
    private val listener: Listener
) : RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder>() {

    private var items: List<StoreCategoryBean>
    private var selectedPosition: Int

    init {
        items = ArrayList()
        selectedPosition = 0
    }

    /**
     * selectedPosition is left as it was, so after new items arrive the same index stays checked.
     */
    fun setItems(items: List<StoreCategoryBean>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The id must be numeric, since toInt throws otherwise; an id missing from the list leaves the
     * selection unchanged but still rebinds every chip.
     */
    fun selectCategory(filterCategoryId: String) {
        if (filterCategoryId.isEmpty()) return
        var category = items.firstOrNull { iter -> iter.id == filterCategoryId.toInt() }
        category.notNull { selectFound(category) }
        notifyDataSetChanged()
    }

    private fun selectFound(category: StoreCategoryBean?) {
        category?.isSelected = true
        // Plus one for the All chip: the item at index 2 becomes position 3.
        selectedPosition = items.indexOf(category) + 1
    }

    fun getSelectedCategoryId(): Int {
        // With All selected this returns the first category's id, and on an empty list it throws.
        return items[if (selectedPosition > 0) selectedPosition - 1 else 0].id
    }

    interface Listener {
        fun onCategorySelected(category: StoreCategoryBean)
        fun onAllSelected()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RowStoreCategoryFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.chip.text = when {
            position == 0 -> holder.itemView.context.getString(R.string.lbl_all)
            AppPrefs.isArabic() -> items[position - 1].name
            else -> items[position - 1].getNameENG()
        }
        holder.binding.chip.isChecked = selectedPosition == position
        // The lambda captures the position at bind time, while onCategoryClick takes the new
        // selection from the holder's current position.
        holder.binding.chip.setOnClickListener {
            onCategoryClick(position, holder)
        }
    }

    private fun onCategoryClick(
        position: Int,
        holder: CategoryViewHolder
    ) {
        val previousCheckedItem = selectedPosition
        // Clicking the chip that is already checked re-renders it so it stays checked, but calls
        // no listener method.
        val checkNext = position != selectedPosition
        notifyItemChanged(previousCheckedItem)
        selectedPosition = holder.bindingAdapterPosition
        notifyItemChanged(selectedPosition)
        if (checkNext) {
            when (position) {
                0 -> listener.onAllSelected()
                else -> listener.onCategorySelected(items[position - 1])
            }
        }
    }

    inner class CategoryViewHolder(val binding: RowStoreCategoryFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * No items means no All chip either.
         */
        return if (items.isEmpty()) 0 else items.size + 1
    }
}

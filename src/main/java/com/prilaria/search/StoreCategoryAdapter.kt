package com.prilaria.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowStoreCategoryFilterItemBinding
import com.prilaria.newBean.StoreCategoryBean

/** FilterActivity's category chips: one a category, checked while it is selected; a tap hands back its position. */
class StoreCategoryAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<StoreCategoryAdapter.ViewHolder>() {

    fun interface Listener {
        fun onCategoryClicked(position: Int)
    }

    private var categories: List<StoreCategoryBean> = ArrayList()

    fun setCategories(categories: List<StoreCategoryBean>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowStoreCategoryFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.chip.text = category.name
        holder.binding.chip.isCheckable = true
        holder.binding.chip.isChecked = category.isSelectedFilter
        holder.binding.chip.setOnClickListener { listener.onCategoryClicked(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = categories.size

    class ViewHolder(val binding: RowStoreCategoryFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
}

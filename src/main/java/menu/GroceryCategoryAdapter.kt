/*
 * Shows grocery parent categories as a diffed list, each row showing a name and a center-cropped
 * image, and reports taps through the callback given at construction. Submitted lists go through
 * ListAdapter, which uses CategoryDiffCallback to match rows by id and to find changed rows by
 * comparing their toString output. Each view holder builds one image request from its image view
 * and reloads it with new data on every bind.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.GroceryParentCategoryBinding

import app.common.ImageLoader
import app.common.PaymentCardIconHelper

import com.prilaria.R
import com.prilaria.service.grocery.bean.GroceryCategory

class GroceryCategoryAdapter(
    val callback: (GroceryCategory, Int) -> Unit
) : ListAdapter<GroceryCategory, GroceryCategoryAdapter.CategoryViewHolder>(CategoryDiffCallback()) {
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.binding.tvCategoryItemName.text = category.name
        holder.imageRequest
            .dataToLoad(category.image)
            .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
            .transition(false)
            .placeholder(R.drawable.ic_place_holder_shop_banner)
            .build()
            .loadWithoutAnimation()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = GroceryParentCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    /**
     * Inner so the click listener can call the adapter's getItem. The listener is set once per
     * holder and reads the position at tap time, so it stays correct after rows move.
     */
    inner class CategoryViewHolder(val binding: GroceryParentCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageRequest = ImageLoader.with(binding.ivGroceryCategory)

        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION means the row is not currently tied to an adapter position, so the
                // tap is dropped instead of indexing the list.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val category = getItem(position)
                callback.invoke(category, position)
            }
        }

    }

    private class CategoryDiffCallback : DiffUtil.ItemCallback<GroceryCategory>() {

        override fun areItemsTheSame(oldItem: GroceryCategory, newItem: GroceryCategory): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GroceryCategory, newItem: GroceryCategory): Boolean {
            return oldItem.toString() == newItem.toString()
        }

    }

}

package com.prilaria.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.RowStoreItemBigBinding
import app.binding.RowStoreItemSmallBinding
import app.common.ImageLoader
import app.common.Utils
import app.menu.search.SearchItemInteraction
import com.prilaria.R
import com.prilaria.bean.Shop
import listing.StoreListViewType

/**
 * The category's shops when they come from the home response instead of the search index: one
 * row per shop in the list or card look of [storeListViewType], the typed search text highlighted
 * in the names. Rows are diffed by shop id; binding the last row asks the load-more listener for
 * the next page.
 */
class ShopAdapter(
    private val loadMoreListener: ShopLoadMoreListener?,
    private val interaction: SearchItemInteraction,
    var storeListViewType: StoreListViewType,
) : ListAdapter<Shop, ShopAdapter.ShopViewHolder>(ShopDiffCallback()) {

    constructor(interaction: SearchItemInteraction, storeListViewType: StoreListViewType) :
        this(null, interaction, storeListViewType)

    private var searchText: String = ""

    /** The shown shops; setting submits a new list (null clears it). */
    var items: List<Shop>?
        get() = currentList
        set(value) = submitList(value)

    fun setSearchText(text: String) {
        searchText = text
    }

    override fun getItemViewType(position: Int): Int = storeListViewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == StoreListViewType.CARD.ordinal) {
            ShopViewHolder(RowStoreItemBigBinding.inflate(inflater, parent, false))
        } else {
            ShopViewHolder(RowStoreItemSmallBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        holder.bind(getItem(position))
        if (position == itemCount - 1) loadMoreListener?.onLoadMore()
    }

    inner class ShopViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(shop: Shop) {
            val views = when (binding) {
                is RowStoreItemBigBinding -> RowViews(binding.tvStoreName, binding.ivShop, binding.tvRating, binding.tvDistance, binding.llDistance)
                is RowStoreItemSmallBinding -> RowViews(binding.tvStoreName, binding.ivShop, binding.tvRating, binding.tvDistance, binding.llDistance)
                else -> return
            }
            val context = binding.root.context
            views.name.text = if (searchText.isEmpty()) shop.vName else Utils.highlightKeywords(
                shop.vName,
                listOf(searchText),
                ContextCompat.getColor(context, R.color.text_color_5b),
                ContextCompat.getColor(context, R.color.light_black)
            )
            views.rating.text = shop.rating.toString()
            // Digital services have no distance to show.
            val hasDistance = shop.isDigitalService() != true
            views.distanceRow.visibility = if (hasDistance) View.VISIBLE else View.GONE
            if (hasDistance) views.distance.text = shop.distance
            ImageLoader.with(views.image).dataToLoad(shop.vShopPic).build().load()
            binding.root.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    interaction.onItemClick(getItem(bindingAdapterPosition), bindingAdapterPosition)
                }
            }
        }
    }

    private class RowViews(
        val name: android.widget.TextView,
        val image: android.widget.ImageView,
        val rating: android.widget.TextView,
        val distance: android.widget.TextView,
        val distanceRow: View,
    )

    /** Told when the last shop row is shown, so the screen can fetch more. */
    abstract class ShopLoadMoreListener {
        abstract fun onLoadMore()
    }

    private class ShopDiffCallback : DiffUtil.ItemCallback<Shop>() {
        override fun areItemsTheSame(oldItem: Shop, newItem: Shop): Boolean = oldItem.vShopId == newItem.vShopId

        override fun areContentsTheSame(oldItem: Shop, newItem: Shop): Boolean = oldItem.toString() == newItem.toString()
    }
}

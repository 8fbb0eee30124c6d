/*
 * Shows a list of ListingShop rows in a RecyclerView, with one extra show-more row at the end when
 * showMore is true. getItemCount and getItemViewType decide which of the two row types sits at
 * each position, onCreateViewHolder inflates the matching binding, and onBindViewHolder sends each
 * bind through Utils.runSafely into bindItem. Each image loads only after ViewSizeHelper reports a
 * measured size for its target view, and the banner height worked out in the view holder is stored
 * on the adapter and shared by every row. Taps on a shop row or on the show-more row go to the
 * OnItemClickListener.
 */
package com.prilaria.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromotedRowBinding
import app.binding.RowPromotionalShowAllBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.ViewUtils
import app.common.dpToPx
import app.graphql.ListingShop
import kotlin.math.roundToInt
import app.extensions.hide
import app.extensions.show
import com.prilaria.R
import com.prilaria.stores.model.ServiceTypeItem

/**
 * Row count, row data and click lookups all read items by index, so item positions and adapter
 * positions match one to one.
 */
class PromotedListingServicesAdapter(
    private val objUtils: Utils,
    private val showMore: Boolean,
    val items: List<ListingShop>,
    private val interaction: OnItemClickListener,
) : ListAdapter<ServiceTypeItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * One ViewSizeHelper serves every view holder and bind, holding back image work until the
     * target view has been measured.
     */
    val imageLoader = ViewSizeHelper()
    /**
     * Zero means no banner has been measured yet; once set, it is never recomputed.
     */
    private var bannerHeight: Int = 0
    /**
     * Stays null until the first call to applyLastItemMargin stores the row layout's own end
     * margin.
     */
    private var defaultMarginEnd: Int? = null

    interface OnItemClickListener {
        fun onShopClick(shop: ListingShop, position: Int)
        fun onShowMoreClick()
    }

    override fun getItemCount(): Int {
        // With 5 items and showMore true there are 6 rows, and position 5 is the show-more row.
        return if (showMore) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position items.size can only exist when showMore adds the extra row, so every lower
        // position is a shop row.
        return if (position == items.size) SHOW_MORE_VIEW_TYPE else PROMOTED_STORE_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // All binding work, including the casts to the concrete view holder types, runs inside
        // Utils.runSafely.
        Utils.runSafely { bindItem(position, holder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(objUtils.context)
        return when (viewType) {
            SHOW_MORE_VIEW_TYPE -> {
                val binding = RowPromotionalShowAllBinding.inflate(inflater, parent, false)
                ShowMoreViewHolder(binding)
            }
            else -> {
                val binding = PromotedRowBinding.inflate(inflater, parent, false)
                PromotedStoresViewHolder(binding)
            }
        }
    }

    private fun bindItem(
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        when (getItemViewType(position)) {
            PROMOTED_STORE_VIEW_TYPE -> {
                // Indexing is in range here because this branch is reached only when position is
                // not items.size.
                val item = items[position]
                val binding = (holder as PromotedStoresViewHolder).binding

                binding.vendorNameText.text = item?.name

                val root = binding.root
                // Only a shop row that ends the list is treated as last: with 5 items and no
                // show-more row, position 4 gets the extra margin, and with showMore true no shop
                // row does.
                applyLastItemMargin(root, position == itemCount -1 && !showMore)

                // Loading inside the size callback passes ImageLoader the view's measured width
                // and height instead of the unmeasured zero size.
                imageLoader.waitForLayoutSize(
                    binding.imgPromotionLogo,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            ImageLoader
                                .with(binding.imgPromotionLogo)
                                .dataToLoad(item?.logo)
                                .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                                .size(size.width, size.height)
                                .build()
                                .load()
                        }
                    },
                )

                imageLoader.waitForLayoutSize(
                    binding.bannerImage,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            ImageLoader
                                .with(binding.bannerImage)
                                .dataToLoad(item?.banner)
                                .size(size.width, size.height)
                                .build()
                                .load()
                        }
                    },
                )

                // A null hasM4bDiscount is treated as false and hides the discount view.
                ViewUtils.setVisibilityFlag(
                    item?.hasM4bDiscount == true,
                    binding.discountM4b)
                ViewUtils.setVisibilityFlag(
                    item.hasMboDiscount,
                    binding.discountMbo,
                )

                // Both discount badge views load the same local drawable, each sized to its own
                // measured view.
                imageLoader.waitForLayoutSize(
                    binding.m4bImage,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            ImageLoader
                                .with(binding.m4bImage)
                                .dataToLoad(R.drawable.ic_discount)
                                .size(size.width, size.height)
                                .build()
                                .load()
                        }
                    },
                )

                imageLoader.waitForLayoutSize(
                    binding.mboImage,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            ImageLoader
                                .with(binding.mboImage)
                                .dataToLoad(R.drawable.ic_discount)
                                .size(size.width, size.height)
                                .build()
                                .load()
                        }
                    },
                )

                // Null or empty subscriptions hide the frame; since both branches set visibility,
                // a recycled row never keeps the previous shop's state.
                if (item.subscriptions?.isNotEmpty() ==true) {
                    binding.blackTierFrame.show()
                } else {
                    binding.blackTierFrame.hide()
                }
            }
            SHOW_MORE_VIEW_TYPE -> {
                val binding = (holder as ShowMoreViewHolder).binding
            }
        }

    }

    private fun applyLastItemMargin(
        root: View,
        isLastItem: Boolean,
    ) {
        // The layout's own end margin is captured on first use and restored for rows that are
        // not last, so a recycled view does not keep the extra margin.
        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        // The first call reads the end margin from the layout params and stores it, and later
        // calls reuse it, so every row is assumed to share the same base margin.
        val baseMarginEnd = defaultMarginEnd ?: params.marginEnd.also { defaultMarginEnd = it }
        params.apply {
            // The last row gets 16dp converted to pixels; every other row gets back the stored
            // base margin.
            marginEnd = if (isLastItem) 16.dpToPx() else baseMarginEnd
        }.also {
            root.layoutParams = it
        }
    }

    inner class PromotedStoresViewHolder(
        val binding: PromotedRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The size callback is registered once per holder at creation, not on each bind, so
            // the banner is sized when the holder is first measured.
            imageLoader.waitForLayoutSize(
                binding.bannerImage,
                object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    val width = size.width

                    // The banner height is a third of its width, measured once and shared by all rows.
                    if (bannerHeight == 0) {
                        // For example, a measured width of 900 gives a height of 300; rows
                        // measured later keep that 300 even if their own width differs.
                        bannerHeight = (width / 3f).roundToInt()
                    }
                    // The new layout params are plain ViewGroup.LayoutParams carrying only width
                    // and height.
                    binding.bannerImage.layoutParams =
                        ViewGroup.LayoutParams(width, bannerHeight)
                }
            })
            // The position is read when the tap happens, so a row that has moved since binding
            // still reports its current item.
            binding.container.setOnClickListener {
                interaction.onShopClick(
                    items[absoluteAdapterPosition],
                    absoluteAdapterPosition
                )
            }
        }
    }


    inner class ShowMoreViewHolder(
        val binding: RowPromotionalShowAllBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row is the click target, and the tap carries no position because there is
            // only one show-more row.
            itemView.setOnClickListener {
                interaction.onShowMoreClick()
            }
        }
    }


    private class DiffCallback : DiffUtil.ItemCallback<ServiceTypeItem>() {
        /**
         * Items count as the same when their ids match, and as unchanged when their toString
         * output is equal.
         */
        override fun areItemsTheSame(oldItem: ServiceTypeItem, newItem: ServiceTypeItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ServiceTypeItem, newItem: ServiceTypeItem) =
            oldItem.toString() == newItem.toString()
    }

    companion object {
        /**
         * These two values are the only view types getItemViewType returns; onCreateViewHolder
         * treats any type other than show-more as a shop row.
         */
        private const val PROMOTED_STORE_VIEW_TYPE = 0
        private const val SHOW_MORE_VIEW_TYPE = 1
    }

}

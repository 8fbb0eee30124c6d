/*
 * Shows services as cards with a shop icon, rating, distance, categories, an optional discount
 * chip and a banner, diffed by shop id through ListAdapter. onCreateViewHolder sizes the banner
 * from the parent's width once per holder. onBindViewHolder fills the card and, when a banner URL
 * exists, waits for the banner view's laid-out size before loading an image URL resized to it.
 * Card clicks go to OnServiceClickListener with the item and its position.
 */
package com.prilaria.categories

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.bean.PrilariaService
import app.common.Utils
import app.common.ImageLoader
import app.common.ImageUrlResizer
import app.common.ViewSizeHelper
import app.extensions.setVisible
import app.binding.CategoryDetailOfferBinding

class ServiceAdapter(private val interaction: OnServiceClickListener) :
    ListAdapter<PrilariaService, ServiceAdapter.ServiceViewHolder>(ServiceDiffCallback()) {

    /**
     * Can be set from outside; otherwise onCreateViewHolder creates it from the first parent's
     * context.
     */
    lateinit var objUtils: Utils
    private val imageLoader: ViewSizeHelper = ViewSizeHelper()

    interface OnServiceClickListener {
        fun onItemClick(serviceItem: PrilariaService, itemPosition: Int)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.contentDescription = item.vTitle

        // A null promoted image is passed to the loader as an empty string.
        holder.shopIconRequest.dataToLoad(item.promotedImage ?: "")
            .build()
            .load()

        // A null rating hides the view and still sets its text to 0.0.
        if (item.rating == null) {
            holder.binding.tvRating.visibility = View.GONE
        } else {
            holder.binding.tvRating.visibility = View.VISIBLE
        }
        holder.binding.tvRating.text = if (item.rating == null) "0.0" else item.rating

        holder.binding.tvDistance.text = item.distance
        holder.binding.tvCategories.text = item.category
        holder.binding.tvShopName.text = item.vTitle
        holder.binding.cvDiscount.setVisible(item.isHasDiscount)
        // The label is set only for discounted items; for the others the chip is hidden and keeps
        // whatever text it had before.
        if (item.isHasDiscount) {
            holder.binding.btnDiscount.text = item.discountLabel
        }

        if (!TextUtils.isEmpty(item.bannerImage)) {
            // Loading happens later through BannerSizeCallback, once the view has a size; the
            // callback holds this holder and this item.
            imageLoader.waitForLayoutSize(holder.binding.ivBanner, BannerSizeCallback(holder, item))
            holder.binding.viewGradient.setVisible(true)
        } else {
            holder.binding.viewGradient.setVisible(false)
            holder.binding.ivBanner.setImageResource(R.drawable.ic_image_placeholder)
        }
    }

    inner class ServiceViewHolder(val binding: CategoryDetailOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val shopIconRequest: ImageLoader.Builder =
            ImageLoader.with(binding.ivShopIcon)

        init {
            // A click is forwarded only when the holder still has a position (-1 is
            // RecyclerView.NO_POSITION) and the root view's id is cvMain.
            binding.root.setOnClickListener { view ->
                if (absoluteAdapterPosition != -1 && view.id == R.id.cvMain) {
                    interaction.onItemClick(getItem(absoluteAdapterPosition), absoluteAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = CategoryDetailOfferBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Example: a parent measured at 1080 px gives a banner 799 px wide and 799 * 9 / 21 = 342
        // px high, a 21:9 shape; an unmeasured parent of width 0 gives a banner of 0 by 0.
        val itemWidth = (parent.measuredWidth * BANNER_WIDTH_RATIO).toInt()
        val layoutParams = binding.ivBanner.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = ((itemWidth * BANNER_ASPECT_RATIO) / BANNER_ASPECT_DIVISOR).toInt()
        binding.ivBanner.layoutParams = layoutParams

        if (!::objUtils.isInitialized) {
            objUtils = Utils(parent.context)
        }
        return ServiceViewHolder(binding)
    }

    fun submitServices(data: List<PrilariaService>) {
        submitList(data)
    }

    private class ServiceDiffCallback : DiffUtil.ItemCallback<PrilariaService>() {
        /**
         * Items with equal vShopId count as the same row, and areContentsTheSame then decides
         * whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: PrilariaService, newItem: PrilariaService): Boolean {
            return oldItem.vShopId == newItem.vShopId
        }

        override fun areContentsTheSame(oldItem: PrilariaService, newItem: PrilariaService): Boolean {
            // Contents are compared through toString(), so the result depends entirely on what
            // PrilariaService includes in that string.
            return oldItem.toString() == newItem.toString()
        }
    }

    private class BannerSizeCallback(
        private val holder: ServiceViewHolder,
        private val service: PrilariaService
    ) : ViewSizeHelper.SizeCallback {

        /**
         * Builds the banner URL for the measured size, so the requested image matches the view's
         * pixel dimensions.
         */
        override fun onSizeReady(size: ViewSizeHelper.Size) {
            ImageLoader.with(holder.binding.ivBanner)
                .dataToLoad(ImageUrlResizer.buildResizedUrlForSize(service.bannerImage, size))
                .build()
                .load()
        }
    }

    companion object {
        private const val BANNER_WIDTH_RATIO = 0.74
        private const val BANNER_ASPECT_RATIO = 9
        private const val BANNER_ASPECT_DIVISOR = 21.0f
    }
}

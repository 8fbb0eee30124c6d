/*
 * Shows home-screen offer banners and reports both taps and touch start or end to the Listener.
 * Banners live in the adapter's own items list, which setItems replaces and getItemCount and
 * onBindViewHolder read. Each holder keeps one ImageLoader builder for its image; when bound, it
 * waits for the shared ViewSizeHelper to report the image's size, then loads the banner at that
 * size.
 */
package com.prilaria.stores.newstores

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowHomeOfferBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.ViewSizeHelper
import app.graphql.HomeScreenQuery

class StoreBannerAdapter(
    private val objUtils: Utils,
    val interaction: StoreBannerAdapter.Listener
) : ListAdapter<HomeScreenQuery.Banner, RecyclerView.ViewHolder>(DiffCallback()) {

    private val imageSizeObserver = ViewSizeHelper()
    /**
     * This is the list the adapter reads from, separate from the list ListAdapter keeps for
     * submitList.
     */
    private val items = mutableListOf<HomeScreenQuery.Banner>()

    /**
     * Clears, then copies in data, so an empty list leaves no banners.
     */
    fun setItems(data: List<HomeScreenQuery.Banner>) {
        items.clear()
        items.addAll(data)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val layoutInflater = LayoutInflater.from(objUtils.context)
        val view = RowHomeOfferBinding.inflate(layoutInflater, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BannerViewHolder is ever created, so this check just guards the cast.
        if (holder !is BannerViewHolder) return

        val banner = items[position]
        imageSizeObserver.waitForLayoutSize(holder.binding.bannerImage, object: ViewSizeHelper.SizeCallback {
            override fun onSizeReady(size: ViewSizeHelper.Size) {
                // The holder's builder is reused on each bind, with the data and size set again
                // before every load.
                holder.imageRequestBuilder
                    .dataToLoad(banner.image)
                    .requestSize(size)
                    .build()
                    .load()
            }
        })
    }

    private class DiffCallback : DiffUtil.ItemCallback<HomeScreenQuery.Banner>() {
        override fun areItemsTheSame(
            oldItem: HomeScreenQuery.Banner,
            newItem: HomeScreenQuery.Banner
        ): Boolean {
            // A banner with an empty or null target value never matches another banner, so it is
            // treated as a new item.
            return if (
                TextUtils.isEmpty(oldItem.bannerTargetValue) ||
                TextUtils.isEmpty(newItem.bannerTargetValue)
            ) {
                false
            } else {
                oldItem.bannerTargetValue == newItem.bannerTargetValue
            }
        }

        override fun areContentsTheSame(
            oldItem: HomeScreenQuery.Banner,
            newItem: HomeScreenQuery.Banner
        ): Boolean {
            // Contents are judged only by the target value, so a changed image alone counts as
            // unchanged.
            return oldItem.bannerTargetValue == newItem.bannerTargetValue
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class BannerViewHolder(
        val binding: RowHomeOfferBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val imageRequestBuilder = ImageLoader.with(binding.bannerImage)

        init {
            binding.rootContainer.setOnClickListener {
                // Clicks that arrive while the holder has no adapter position are ignored.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                interaction.onBannerClick(items[absoluteAdapterPosition], absoluteAdapterPosition)
            }
            // ACTION_UP and ACTION_CANCEL both end the touch, so a scroll that takes over the
            // gesture still reports false.
            binding.rootContainer.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN ->
                        interaction.onTouchChanged(true)

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL ->
                        interaction.onTouchChanged(false)
                }
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires.
                false
            }
        }
    }

    interface Listener {
        fun onBannerClick(item: HomeScreenQuery.Banner, itemPosition: Int)
        fun onTouchChanged(isTouch: Boolean)
    }
}

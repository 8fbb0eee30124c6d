/*
 * Supplies banner pages to the carousel's ViewPager2. Every BannerViewHolder it creates shares one
 * ViewSizeHelper and the carousel's interaction listener. Items are kept in its own banners list,
 * which submitBanners fills and which getItemCount and onBindViewHolder read. Because of this,
 * callers must notify the adapter themselves after submitting.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerCarouselItemBinding
import app.common.Utils
import app.common.ViewSizeHelper

class BannerCarouselAdapter(
    private val objUtils: Utils,
    private val interaction: BannerInteractionListener
) : ListAdapter<BannerUiState, RecyclerView.ViewHolder>(BannerDiffCallback()) {

    private val viewReadyHelper = ViewSizeHelper()
    private val banners = mutableListOf<BannerUiState>()

    interface BannerInteractionListener {
        fun onTouchChanged(isTouch: Boolean)
        fun onBannerClicked(item: BannerUiState)
    }

    /**
     * Replaces the contents in place and raises no change event.
     */
    fun submitBanners(data: List<BannerUiState>) {
        banners.clear()
        banners.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = BannerCarouselItemBinding.inflate(LayoutInflater.from(objUtils.getContext()), parent, false)
        return BannerViewHolder(binding, interaction, viewReadyHelper)
    }

    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            holder.bind(banners[position])
        }
    }

    private class BannerDiffCallback : DiffUtil.ItemCallback<BannerUiState>() {
        override fun areItemsTheSame(oldItem: BannerUiState, newItem: BannerUiState): Boolean {
            // Identity is the id, while content equality uses the data-class equals over id and
            // image.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BannerUiState, newItem: BannerUiState): Boolean {
            return oldItem == newItem
        }
    }
}

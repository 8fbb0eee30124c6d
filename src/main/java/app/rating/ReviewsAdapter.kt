/*
 * Shows a shop's reviews as one list: a rating summary header at position 0, one row per review
 * after it, and a loader row at the end while another page is being fetched. Reviews live in the
 * adapter's own list, which addReviews grows and reports to RecyclerView. setShopRating and
 * setHasMore set what the header and loader depend on, and setLoading then reports the loader row
 * appearing or disappearing. Positions map to reviews by subtracting one for the header.
 */
package app.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutServiceReviewHeaderBinding
import app.binding.LoadingItemBinding
import app.binding.ReviewRowBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewSizeHelper
import app.graphql.ServiceReviewsQuery
import com.prilaria.R
import app.extensions.hide
import app.extensions.show

class ReviewsAdapter(
    private val context: Context,
) : ListAdapter<ServiceReviewsQuery.Node, RecyclerView.ViewHolder>(ReviewDiffCallback()) {
    /**
     * While this is null, bindHeader leaves the header views exactly as they were inflated.
     */
    private var shopRating: ServiceReviewsQuery.ShopRating? = null
    private val reviews = mutableListOf<ServiceReviewsQuery.Node>()

    private val imageLoader: ViewSizeHelper = ViewSizeHelper()

    private var loading = false
    private var hasMore = false

    /**
     * The ordinals are the view type ints that getItemViewType returns and onCreateViewHolder
     * switches on.
     */
    private enum class ViewType { ITEM, LOADING, HEADER }

    /**
     * This does not notify the adapter, so the new rating appears only when the header is next
     * bound.
     */
    fun setShopRating(_shopRating: ServiceReviewsQuery.ShopRating) {
        this.shopRating = _shopRating
    }

    fun setHasMore(z: Boolean) {
        hasMore = z
    }

    /**
     * Appends to the internal list without calling submitList, and reports the appended rows as
     * inserted after the header and the earlier reviews.
     */
    fun addReviews(mData: List<ServiceReviewsQuery.Node>?) {
        mData?.let {
            reviews.addAll(it)
            // For example, with 20 reviews already held and 20 added, reviews.size becomes 40 and
            // the range starts at 40 - 20 + 1 = 21, just past the header and the earlier 20.
            notifyItemRangeInserted(reviews.size - it.size + 1, it.size)
        }
    }

    /**
     * Updates the loading state for the adapter.
     *
     * @param isLoadingData `true` if new items are being fetched, `false` otherwise.
     * @param rvReviews The RecyclerView showing the reviews.
     *
     * Notifies the loader row through [Utils.runSafely].
     */
    fun setLoading(
        isLoadingData: Boolean,
        rvReviews: RecyclerView,
    ) {
        // The count is read before loading changes, so notifyLoadingChanged can compare the old
        // count with the new one.
        val shownCount = itemCount
        loading = isLoadingData
        Utils.runSafely {
            notifyLoadingChanged(shownCount)
        }
    }

    override fun getItemCount(): Int {
        // Add 1 for header, add 1 for loading if applicable
        return when {
            reviews.isEmpty() -> 1 // header only
            // For example, 5 reviews while loading with more pages gives 7 rows. With no reviews,
            // the loader is never counted.
            loading && hasMore -> reviews.size + 2 // header + items + loader
            else -> reviews.size + 1 // header + items
        }
    }

    override fun getItemViewType(position: Int): Int =
        when {
            // The loader check runs first and matches only the slot after the last review, which
            // is the final row whenever getItemCount includes it.
            loading && hasMore && position == reviews.size + 1 -> ViewType.LOADING.ordinal
            position == 0 -> ViewType.HEADER.ordinal
            else -> ViewType.ITEM.ordinal
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is LoadingViewHolder -> {
                // No-op
            }
            is HeaderViewHolder -> bindHeader(holder)

            is ItemViewHolder -> {
                Utils.runSafely { bindItem(position, holder) }
            }
        }
    }

    private fun bindHeader(holder: HeaderViewHolder) {
        shopRating?.let { rating ->
            holder.binding.apply {
                totalRatingText.text = rating.averageRating.toString()
                ratingBar.rating = rating.averageRating.toFloat()
                totalCountText.text = String.format(context.getString(R.string.lbl_based_on_reviews), rating.totalReviews)

                fiveStarLabel.text = String.format(context.getString(R.string.lbl_number_star), "5")
                fourStarLabel.text = String.format(context.getString(R.string.lbl_number_star), "4")
                threeStarLabel.text = String.format(context.getString(R.string.lbl_number_star), "3")
                twoStarLabel.text = String.format(context.getString(R.string.lbl_number_star), "2")
                oneStarLabel.text = String.format(context.getString(R.string.lbl_number_star), "1")

                // Each level's count is its bar's progress out of all the ratings, so a bar fills by
                // its level's share.
                val ratings = rating.ratingRatio.run { one + two + three + four + five }
                // Every bar gets the same max. For example, counts of 6, 3, 1, 0 and 0 give a max
                // of 10, so the five-star bar fills to 6 of 10.
                for (bar in listOf(fiveStarBar, fourStarBar, threeStarBar, twoStarBar, oneStarBar)) bar.max = ratings
                fiveStarBar.progress = rating.ratingRatio.five
                fourStarBar.progress = rating.ratingRatio.four
                threeStarBar.progress = rating.ratingRatio.three
                twoStarBar.progress = rating.ratingRatio.two
                oneStarBar.progress = rating.ratingRatio.one
            }
        }
    }

    private fun bindItem(
        position: Int,
        holder: ItemViewHolder,
    ) {
        // Position 0 is the header, so review i sits at position i + 1. A position outside the
        // list returns without binding anything.
        val reviewPosition = position - 1
        if (reviewPosition !in reviews.indices) return

        val item = reviews[reviewPosition]
        holder.binding.apply {
            tvUserName.text = item.name
            // Null or empty text hides the view. The else branch is needed because a recycled row
            // may have shown text for an earlier review.
            if (!item.text.isNullOrEmpty()) {
                tvReview.text = item.text
                tvReview.show()
            } else {
                tvReview.hide()
            }
            tvTimeAgo.text = item.createdAt
            ratingBar.rating = item.rating.toFloat()
            tvRating.text = item.rating.toString()

            // The avatar load is issued from the size callback, using the size reported for ivUser
            // and a circle crop, through the holder's loader.
            imageLoader.waitForPreDrawSize(ivUser, object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    holder.avatarLoader
                        .dataToLoad(item.pic)
                        .requestSize(size)
                        .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                        .build()
                        .load()
                }
            })
        }
    }

    /**
     * For example, with 10 reviews and hasMore true, turning loading on moves the count from 11 to
     * 12 and inserts at 11; turning it off removes position 11.
     */
    private fun notifyLoadingChanged(shownCount: Int) {
        // The loader row sits right after the header and the reviews
        val loaderPos = reviews.size + 1
        // The count changes only when the loader row comes or goes, so that is reported as an
        // insert or a removal at its slot; otherwise nothing changed.
        if (itemCount > shownCount) notifyItemInserted(loaderPos)
        else if (itemCount < shownCount) notifyItemRemoved(loaderPos)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any int other than the three ordinals throws, so view types must come from
        // getItemViewType.
        return when (viewType) {
            ViewType.ITEM.ordinal -> {
                val binding =
                    ReviewRowBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }

            ViewType.LOADING.ordinal -> {
                val binding =
                    LoadingItemBinding
                        .inflate(inflater, parent, false)
                LoadingViewHolder(binding)
            }

            ViewType.HEADER.ordinal -> {
                val binding =
                    LayoutServiceReviewHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class ItemViewHolder(
        val binding: ReviewRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is created once per holder for its avatar view; each bind then sets fresh data and
         * size on this same builder before loading.
         */
        val avatarLoader: ImageLoader.Builder =
            ImageLoader.with(binding.ivUser)
    }

    inner class LoadingViewHolder(
        private val binding: LoadingItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(
        val binding: LayoutServiceReviewHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}

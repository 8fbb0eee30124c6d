/*
 * Fills a shop header card: the shop icon with an optional overlay, the name, an optional
 * description, a subscription label and the review count and rating. It also opens the review list
 * when the reviews header is tapped. Construction makes the root visible and hides the
 * subscription label, which builds the lazy FeeLabelView at once. bind then swaps the shimmer for
 * the detail group and fills the views from a MenuHeaderInfo. A reviews tap is dropped in skip
 * mode or when objUtils refuses the click. Otherwise it starts ServiceReviewListActivity for the
 * shop id and then logs analytics, printing rather than throwing any exception.
 */
package app.ordernow

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.binding.ServiceInfoItemBinding
import app.common.Utils
import app.common.ImageLoader
import app.common.OverlayRequestListener
import app.common.PaymentCardIconHelper
import app.common.ViewUtils
import app.menu.MenuHeaderInfo
import app.extensions.hide
import app.extensions.show
import com.prilaria.R
import com.prilaria.review.ServiceReviewListActivity
import com.prilaria.utils.AppPrefs
import subscription2.FeeLabelView

/**
 * Controller to handle shop reviews and rating display
 * Encapsulates all reviews-related logic: rating view, reviews header, and analytics
 */
class ShopReviewsController(
    private val binding: ServiceInfoItemBinding,
    private val objUtils: Utils
) {

    // Rating Views
    private val ratingView: FeeLabelView by lazy { createRatingView() }

    // Overlay drawable for shop image
    private val overlayDrawable: Drawable? by lazy { loadOverlay() }

    /**
     * Calling setRatingVisible here touches ratingView, so its lazy FeeLabelView is created during
     * construction, not on first bind.
     */
    init {
        binding.root.visibility = View.VISIBLE
        setRatingVisible(isShow = false)
    }

    /**
     * Safe to call again for a new header: every text, visibility and the click listener are set
     * anew each time.
     */
    fun bind(item: MenuHeaderInfo) {
        showContent()

        // Only Prilaria Direct shops get the overlay, drawn by the listener once the icon loads.
        val overlay = if (item.shop.isPrilariaDirect()) overlayDrawable else null

        // For shops that are not direct, the listener receives a null overlay.
        ImageLoader.with(binding.ivShopIcon)
            .dataToLoad(item.shop.vIcon)
            .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
            .error(R.drawable.icon_mo_ac_small_shop)
            .placeholder(R.drawable.shop_place_holder_white)
            .addRequestListener(OverlayRequestListener(binding.ivShopIcon, overlay))
            .build().load()

        ViewUtils.setTextDirectionByLocale(binding.tvServiceName, binding.tvServiceDescription)
        binding.tvServiceName.text = item.shop.vTitle
        binding.tvServiceDescription.text = item.shop.vSubTitle

        // showServiceDescription is nullable, so both null and false hide the description.
        if (item.shop.showServiceDescription == true) {
            binding.tvServiceDescription.visibility = View.VISIBLE
        } else {
            binding.tvServiceDescription.visibility = View.GONE
        }

        // Set click listener first
        binding.llReviewsHeader.setOnClickListener { onReviewsClick(item, it) }

        // Rating visibility follows the subscription icon
        val subscriptionIcon = item.shop.subscriptionIcon
        // The label receives an image URL only when the subscription icon is non-empty. Otherwise
        // it is hidden without touching its image.
        val isShowVisibility =
            if (subscriptionIcon.isNullOrEmpty()) {
                false
            } else {
                ratingView.setImageUrl(subscriptionIcon)
                true
            }
        setRatingVisible(isShowVisibility)

        // Set review text
        if (item.shop.totalReviews == "0") {
            // Only the exact string "0" selects the no-reviews label.
            binding.tvTotalRating.text = item.labels().noReviews
        } else {
            // Any other totalReviews value is inserted as text into the labels' reviews format
            // string. For example, "12" fills its string placeholder.
            binding.tvTotalRating.text =
                String.format(item.labels().reviews, "${item.shop.totalReviews}")
        }
        binding.tvRating.text = item.shop.rating.toString()
    }

    /**
     * Controls only the reviews header row, independent of the rating label.
     */
    fun setReviewsHeaderVisible(show: Boolean) {
        if (show) binding.llReviewsHeader.show() else binding.llReviewsHeader.hide()
    }

    fun setRatingVisible(isShow: Boolean) {
        // Delegates to the label's infix setShow.
        ratingView setShow isShow
    }

    private fun onReviewsClick(menuHeaderInfo: MenuHeaderInfo, view: View) {
        // In skip mode, or when the click is refused, nothing happens: no navigation and no
        // analytics.
        if (AppPrefs.exitSkipMode(view.context) || !objUtils.isClickAllowed()) return
        binding.root.context.startActivity(
            ServiceReviewListActivity.createIntent(
                binding.root.context,
                menuHeaderInfo.shop.vShopId!!
            )
        )
        // Analytics are logged only after the activity has been started.
        logReviewAnalytics(menuHeaderInfo)
    }

    /**
     * Hides the shimmer placeholder and reveals the detail group. bind calls this before filling
     * any view.
     */
    private fun showContent() {
        binding.shimmerLoading.shimmerLayout.visibility = View.GONE
        binding.groupServiceDetail.visibility = View.VISIBLE
    }

    private fun loadOverlay(): Drawable? {
        return ContextCompat.getDrawable(
            binding.root.context,
            R.drawable.shop_prilaria_direct_overlay
        )
    }

    /**
     * Wraps the subscription icon's root view. The lazy field makes sure this runs only once per
     * controller.
     */
    private fun createRatingView(): FeeLabelView {
        return FeeLabelView(binding.subscriptionIcon.root, 20, false)
    }

    /**
     * Any exception from the analytics call is printed and swallowed, so a failed log never breaks
     * the reviews navigation.
     */
    private fun logReviewAnalytics(menuHeaderInfo: MenuHeaderInfo) {
        try {
            Analytics.getInstance().logServiceReviewsClicked(
                menuHeaderInfo.shop.totalReviews, menuHeaderInfo.shop.rating,
                menuHeaderInfo.shop.vShopId,
                menuHeaderInfo.shop.analyticsData
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Fills a shop header row (branch, working hours, delivery fee, reviews) from a MenuHeaderInfo and
 * keeps its layout in step with which sections are visible. bind must run first: it stores the
 * item, which the click handlers, colour lookup and fee styling read, then sets listeners,
 * visibilities and texts and recomputes the layout. The delivery estimate arrives separately
 * through loadEstimatedCost: null puts the fee section into a hidden loading state, and a value
 * shows the formatted amount and shrinks it to fit. Every change to the set of visible sections
 * ends in updateHeaderLayout, which recentres them and reports to the listener.
 */
package com.prilaria.service.view

import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.binding.ItemBranchInfoBinding
import app.common.Utils
import app.menu.ServiceIntents
import com.prilaria.R
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.review.ServiceReviewListActivity
import com.prilaria.utils.AppPrefs
import app.extensions.hide
import app.extensions.ifNull
import app.extensions.notNull
import app.extensions.setVisible
import app.extensions.show
import featureflags.FeatureFlags
import app.menu.MenuHeaderInfo
import subscription.TagViewHolder

/**
 * The default serviceType is DEFAULT, the only type that gets branch clicks and the nearby/closed
 * distance texts; GROCERY also retitles the branch section, and null takes neither DEFAULT path.
 */
class ServiceHeaderInfoView2(
    private val binding: ItemBranchInfoBinding,
    private val objUtils: Utils,
    private val serviceHeaderListener: ServiceHeaderInfoView.ServiceHeaderListener,
    private val serviceType: ServiceIntents.ServiceType? = ServiceIntents.ServiceType.DEFAULT
) {

    // Store info item
    private lateinit var storeInfoItem: MenuHeaderInfo
    /**
     * Set by a null estimate and cleared by the next non-null one, so a rebind while loading keeps
     * the fee section hidden.
     */
    private var deliveryLoading = false
    private val context = binding.root.context

    /**
     * Only OPEN and CLOSE are matched explicitly elsewhere here; NEAR_TO_CLOSE falls into the else
     * branches and gets warning colour and the near-closing label.
     */
    enum class StoreStatus(val statusText: String) {
        OPEN("open"), CLOSE("close"), NEAR_TO_CLOSE("near_to_close")
    }

    /**
     * Hides the whole fee section and reruns the layout, so the remaining sections are recentred
     * while the estimate loads.
     */
    private fun showDeliveryFeeLoading(cost: EstimatedCostDetail?) {
        deliveryLoading = true
        binding.deliveryFeeLayout.hide()
        updateHeaderLayout()
    }

    /**
     * The layout is recomputed only when the section goes from hidden to shown, so repeated
     * estimates do not re-notify the listener.
     */
    private fun bindDeliveryFee(cost: EstimatedCostDetail?, it: EstimatedCostDetail) {
        deliveryLoading = false
        if (binding.deliveryFeeLayout.visibility != View.VISIBLE) {
            binding.deliveryFeeLayout.show()
            updateHeaderLayout()
        }
        binding.deliveryChildLayout.show()
        binding.deliveryProgressBar.hide()
        binding.deliveryFeeText.setAmountAndCurrency(
            Utils.formatAmount(cost?.actualOfferValue),
            cost?.currency.toString()
        )
        // hasStoreInfo guards the lateinit field, which throws if read before bind.
        if (hasStoreInfo() && !storeInfoItem?.shop?.promotions.isNullOrEmpty()) {
            binding.deliveryFeeText.setTextColor(ContextCompat.getColor(context, R.color.info_color))
        } else {
            binding.deliveryFeeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.ternary_color
                )
            )
        }
        fitTextSize(binding.deliveryFeeText)
    }

    /**
     * Collects the visible sections in fixed order. Example: only working hours visible gives size
     * 1, so the listener gets false, reviews are shown and both are centred; with two, both are
     * centred and the listener gets true; with none, the root is hidden.
     */
    private fun updateHeaderLayout() {
        val views = mutableListOf<LinearLayout>()
        if (binding.branchLayout.visibility == View.VISIBLE) {
            views.add(binding.branchLayout)
        }
        if (binding.workingHoursLayout.visibility == View.VISIBLE) {
            views.add(binding.workingHoursLayout)
        }
        if (binding.deliveryFeeLayout.visibility == View.VISIBLE) {
            views.add(binding.deliveryFeeLayout)
        }

        // Showing the root before the when means every non-empty case is visible, and only case 0
        // hides it again.
        if (views.isNotEmpty()) binding.root.show()
        when (views.size) {
            0 -> {
                binding.root.hide()
                serviceHeaderListener.onHeaderLayoutUpdated(true)
            }
            1 -> {
                serviceHeaderListener.onHeaderLayoutUpdated(false)
                binding.reviewsLayout.show()
                binding.reviewsLayout.gravity = Gravity.CENTER
                views[0].gravity = Gravity.CENTER
            }
            2 -> {
                serviceHeaderListener.onHeaderLayoutUpdated(true)
                views[0].gravity = Gravity.CENTER
                views[1].gravity = Gravity.CENTER
            }
            3 -> {
                serviceHeaderListener.onHeaderLayoutUpdated(true)
            }
        }
    }

    // Shrinks the text until it fits the view width
    private fun fitTextSize(myTextView: TextView) {
        // Width is only known after layout, so the measurement waits for it; the listener removes
        // itself first so each call shrinks once.
        myTextView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                myTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A copy of the paint is measured at smaller sizes, leaving the view unchanged
                // until the final setTextSize.
                val myPaint = Paint(myTextView.paint)
                var widthTextView =
                    if (myTextView.text.toString().isEmpty()) myPaint.measureText(myTextView.hint.toString()) else myPaint.measureText(
                        myTextView.text.toString()
                    )
                val maxWidthTextView = myTextView.width.toFloat()
                val maxLines = myTextView.maxLines

                // Shrinks while the per-line width exceeds the usable width. Example: 300px of
                // text, maxLines 2 gives 150; a 160px view with 20px drawable padding leaves 140,
                // so the size drops 1px at a time until the text measures 280px or less. A zero
                // width skips the loop.
                while (maxWidthTextView > 0 && widthTextView / maxLines > maxWidthTextView - myTextView.compoundDrawablePadding) {
                    val textSize = myPaint.textSize
                    myPaint.textSize = textSize - 1
                    widthTextView =
                        if (myTextView.text.toString().isEmpty()) myPaint.measureText(myTextView.hint.toString()) else
                            myPaint.measureText(
                                myTextView.text.toString()
                            )

                    // Lower limit of 8sp
                    if (textSize < TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            8f,
                            context.resources.displayMetrics
                        )
                    ) {
                        // The check reads the size from before the decrement, so the loop stops
                        // one step below the first size under 8sp.
                        break
                    }
                }
                // Paint sizes are in pixels, so the unit must be PX.
                myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myPaint.textSize)
            }

        })
    }

    /**
     * Reads storeInfoItem, so it needs bind to have run.
     */
    private fun getStatusColor(): Int {
        val status = storeInfoItem.storeStatus()
        return when (status) {
            StoreStatus.OPEN -> ContextCompat.getColor(context, R.color.secondary_color)
            StoreStatus.CLOSE -> ContextCompat.getColor(context, R.color.error_color)
            else -> ContextCompat.getColor(context, R.color.warring_color)
        }
    }

    /**
     * Free delivery tag view
     */
    private val cardHolder by lazy { createCardHolder() }
    /**
     * The holder wraps the free-delivery tag root and is created on the first setDeliveryFeeState
     * call.
     */
    @JvmName("cardHolderView")
    private fun getCardHolder(): TagViewHolder {
        return cardHolder
    }

    /**
     * Swaps the shimmer placeholder for the real content.
     */
    private fun showStoreInfoLayout() {
        binding.shimmerLoading.shimmerLayout.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
    }

    /**
     * Analytics errors are caught and printed so the click itself still completes.
     */
    private fun trackReviewsView(item: MenuHeaderInfo) {
        try {
            Analytics.getInstance().logReviewsClicked(item.shop.totalReviews, item.shop.rating, item.shop.vShopId, item.shop.analyticsData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackVisit(item: MenuHeaderInfo) {
        try {
            Analytics.getInstance().logWorkingHoursClicked(item.shop.vShopId, item.shop.analyticsData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Listeners are reassigned on every bind; the branch section gets none from here unless the
     * type is DEFAULT.
     */
    private fun bindClickListeners() {
        binding.reviewsLayout.setOnClickListener(::onReviewsClicked)
        binding.workingHoursLayout.setOnClickListener(::onWorkingHoursClicked)

        if (serviceType == ServiceIntents.ServiceType.DEFAULT) {
            binding.branchLayout.setOnClickListener(::onBranchClicked)
        }
    }

    private fun onReviewsClicked(view: View) {
        // Returns in skip mode or when clicks are throttled; vShopId!! throws if the shop has no
        // id.
        if (AppPrefs.exitSkipMode(context) || !objUtils.isClickAllowed()) return

        context.startActivity(
            ServiceReviewListActivity.createIntent(
                binding.root.context,
                shopId = storeInfoItem.shop.vShopId!!,
            )
        )

        trackReviewsView(storeInfoItem)
    }

    /**
     * Tracking runs even when the sheet declines to open because clicks are throttled.
     */
    private fun onWorkingHoursClicked(view: View) {
        showWorkingHoursSheet(storeInfoItem)
        trackVisit(storeInfoItem)
    }

    private fun onBranchClicked(view: View) {
        storeInfoItem.branchAction.execute()
    }

    private fun bindStoreDetails() {
        // Review count is compared as the text "0"; any other value is formatted into the reviews
        // template.
        if (storeInfoItem.shop.totalReviews == "0") {
            binding.totalRatingText.text = storeInfoItem.texts().noReviews
        } else {
            binding.totalRatingText.text = String.format(
                    storeInfoItem.texts().reviews,
                    storeInfoItem.shop.totalReviews.toString()
            )
        }
        binding.ratingText.text = "${storeInfoItem.shop.rating}"

        // Colour and label come from the same status, so they always agree.
        with(binding.workingHoursHeaderText) {
            setTextColor(getStatusColor())
            when (storeInfoItem.storeStatus()) {
                StoreStatus.OPEN -> text = storeInfoItem.texts().open
                StoreStatus.CLOSE -> text = storeInfoItem.texts().close
                else -> text = this@ServiceHeaderInfoView2.context.getString(R.string.lbl_near_closing)
            }
        }
        binding.workingHoursText.text = storeInfoItem.getTodayWorkingHours(context)

        // branch distance is shown for the default service type only
        if (serviceType == ServiceIntents.ServiceType.DEFAULT) {
            // Nearby gives a green title, the distance and no change link; otherwise a red title,
            // the closed-distance text and a visible change link.
            if (storeInfoItem.isNearby()) {
                binding.branchTitleText.setTextColor(ContextCompat.getColor(context, R.color.secondary_color))
                binding.branchTimingText.text = String.format(storeInfoItem.texts().distance, storeInfoItem.distanceValue().toString())
                binding.changeText.visibility = View.GONE
            } else {
                binding.branchTitleText.setTextColor(ContextCompat.getColor(context, R.color.error_color))
                binding.changeText.text = storeInfoItem.texts().change
                binding.branchTimingText.text = storeInfoItem.closedDistanceText()
                binding.changeText.visibility = View.VISIBLE
            }
        } else {
            binding.branchTimingText.text = storeInfoItem.groceryDistanceText()
        }
    }

    /**
     * Decides visibility of the three sections; bind calls updateHeaderLayout afterwards to act on
     * it.
     */
    private fun bindBadges() {
        // Bind branch layout
        if (serviceType == ServiceIntents.ServiceType.DEFAULT) {
            binding.branchLayout.setVisible(storeInfoItem.hasDelivery())
        } else {
            binding.branchLayout.setVisible(storeInfoItem.isGroceryBranchVisible())
        }

        if (storeInfoItem.hasWorkingHours()) {
            binding.workingHoursLayout.show()
            if (storeInfoItem.getTodayWorkingHours(context).isEmpty()) {
                binding.workingHoursText.hide()
            } else {
                binding.workingHoursText.show()
            }
        } else {
            binding.workingHoursLayout.hide()
        }

        // Checked in order: loading hides the section, then it needs a true isBomsLinked and the
        // enabled flag, then hasDelivery.
        if (deliveryLoading) {
            binding.deliveryFeeLayout.hide()
        } else if (storeInfoItem.shop.isBomsLinked != true || !FeatureFlags.showEstimatedDeliveryInService.isEnabled()) {
            binding.deliveryFeeLayout.hide()
        } else if (storeInfoItem.hasDelivery()) {
            binding.deliveryFeeLayout.show()
        } else {
            binding.deliveryFeeLayout.hide()
        }
        if(serviceType == ServiceIntents.ServiceType.GROCERY){
            binding.branchTitleText.text = objUtils.getContext().getString(R.string.lbl_delivery_time)
        }
    }

    /**
     * Status and detail are copied from text already bound by bindStoreDetails; the context must
     * be an AppCompatActivity or the cast throws.
     */
    private fun showWorkingHoursSheet(item: MenuHeaderInfo) {
        if (!objUtils.isClickAllowed()) return

        WorkingHoursBottomSheet.newInstance(
            shop = item.shop,
            statusColor = getStatusColor(),
            status = binding.workingHoursHeaderText.text.toString(),
            detail = binding.workingHoursText.text.toString()
        ).show((context as AppCompatActivity).supportFragmentManager, "BasketPromotionBottomSheet")
    }

    /**
     * Lets callers check before anything that reads storeInfoItem.
     */
    fun hasStoreInfo() = this::storeInfoItem.isInitialized

    /**
     * Swaps the fee text for the spinner without changing section visibility or layout, unlike a
     * null estimate.
     */
    fun showDeliveryLoading() {
        binding.deliveryChildLayout.hide()
        binding.deliveryProgressBar.show()
    }

    fun setDeliveryChildVisible(visible: Boolean) {
        binding.deliveryChildLayout.setVisible(visible)
    }

    /**
     * A null estimate enters the loading state; a value is bound as the fee.
     */
    fun loadEstimatedCost(estimatedCost: EstimatedCostDetail?){
        estimatedCost.ifNull {
            showDeliveryFeeLoading(estimatedCost)
        }.notNull {
            bindDeliveryFee(estimatedCost, this)
        }
    }


    private fun createCardHolder(): TagViewHolder {
        return TagViewHolder(binding.freeDelivery.root)
    }

    /**
     * Tag Layout
     */
    fun setDeliveryFeeState(enabled: Boolean) {
        // Enabled replaces fee text and spinner with the tag, falling back to the free label when
        // the item has no text; only this branch reads storeInfoItem.
        if (enabled) {
            val serviceBagelTag =
                storeInfoItem.freeDeliveryText() ?: context.getString(R.string.free)
            getCardHolder().setTag(serviceBagelTag)

            getCardHolder().setVisible(true)
            binding.deliveryFeeText.hide()
            binding.deliveryProgressBar.hide()
        } else {
            binding.deliveryFeeText.show()
            getCardHolder().setVisible(false)
        }
    }

    /**
     * The item is stored first because every later step reads it, and the layout is computed last
     * from the visibilities bindBadges set.
     */
    fun bind(item: MenuHeaderInfo) {
        storeInfoItem = item

        showStoreInfoLayout()
        bindClickListeners()
        bindBadges()
        bindStoreDetails()
        updateHeaderLayout()
    }
}

/*
 * Renders pending courier orders as RecyclerView cards, each built from one
 * PendingOrderNotificationBean in the list. Each holder's bind looks up its bean by adapter
 * position and fills the shop header, distances, promotion banner, menu price, route points and
 * submit button, in that order. The adapter-level orderId is shared by all holders: once set,
 * every card's submit button is disabled and all cards except the selected one are dimmed. Taps on
 * the button or the card body both report the holder's current position to OnOrderClickListener.
 * setPendingOrders and setOrderId only store values; nothing here calls notify, so changes show on
 * the next bind.
 */
package com.prilaria.courier

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.prilaria.R
import com.prilaria.bean.couriernotification.ButtonDetails
import com.prilaria.bean.couriernotification.PendingOrderNotificationBean
import com.prilaria.bean.couriernotification.PointDetails
import com.prilaria.bean.couriernotification.Promotion
import com.prilaria.utils.AppPrefs
import app.binding.CourierPendingOrderBinding
import app.common.AccessibilityHelper
import app.common.Utils
import app.common.ViewUtils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewSizeHelper
import app.common.dpToPx
import app.extensions.hide
import extensions.parseColor
import extensions.setButtonColors
import app.extensions.show

class PendingOrderAdapter(
    private var pendingOrders: MutableList<PendingOrderNotificationBean>,
    private val onClickListener: OnOrderClickListener
) : RecyclerView.Adapter<PendingOrderAdapter.PendingOrderViewHolder>() {

    /**
     * One tracker serves every holder; it defers the shop icon load until the icon view has a
     * measured size.
     */
    private val imageSizeTracker = ViewSizeHelper()
    /**
     * An empty string means no order is selected; a non-empty value is compared against each
     * bean's orderId when the submit button is bound.
     */
    private var orderId = ""

    /**
     * listPosition is not passed on; bind reads bindingAdapterPosition itself, which matches it
     * during binding.
     */
    override fun onBindViewHolder(holder: PendingOrderViewHolder, listPosition: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingOrderViewHolder {
        val binding = CourierPendingOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PendingOrderViewHolder(binding)
    }

    inner class PendingOrderViewHolder(
        private val binding: CourierPendingOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val appUtils = Utils(itemView.context)
        /**
         * Each request builder is created once per holder on first use and reused on every bind;
         * each bind only sets new data before loading.
         */
        private val shopIconRequest by lazy { ImageLoader.with(binding.ivShopIcon).fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP) }
        private val extraCostRequest by lazy { ImageLoader.with(binding.ivExtraCost) }
        private val currentPointRequest by lazy { ImageLoader.with(binding.ivCurrentPoint) }
        private val pickupPointRequest by lazy { ImageLoader.with(binding.ivPickupPoint) }
        private val deliveryPointRequest by lazy { ImageLoader.with(binding.ivDeliveryPoint) }

        fun bind() {
            val bean = pendingOrders[bindingAdapterPosition]

            bindOrderInfo(binding, bean)
            bindDropOffDistances(binding, bean)
            bindPromotion(binding, bean)
            bindM4bCost(binding, bean)
            bindPointDetails(binding, bean)
            bindSubmitButton(binding, bean, bindingAdapterPosition)
        }

        @SuppressLint("SetTextI18n")
        private fun bindOrderInfo(binding: CourierPendingOrderBinding, bean: PendingOrderNotificationBean) {
                binding.tvShopName.text = bean.name
                binding.tvOrderDetails.text = bean.message
                binding.tvDetails.text = bean.itemLabel
                // A null distance sets null text, which leaves the field blank.
                binding.tvPickupKM.text = bean.distUserPickup?.toString()
                binding.tvOrderId.text = "#"+bean.orderId
                // The shop icon is loaded only once its view has been measured
                imageSizeTracker.waitForLayoutSize(
                    binding.ivShopIcon,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            shopIconRequest
                                .dataToLoad(bean.pic)
                                .requestSize(size)
                                .build()
                                .load()
                        }
                    }
                )
        }

        private fun bindPromotion(binding: CourierPendingOrderBinding, item: PendingOrderNotificationBean) {
            // The elvis branch returns the Unit from hidePromotion, so a bean without a promotion
            // hides the card and skips showPromotion.
            val promotion = item.promotion ?: return hidePromotion(binding)
            showPromotion(binding, promotion)
        }

        private fun hidePromotion(binding: CourierPendingOrderBinding) {
            binding.cvPromotion.hide()
        }

        private fun showPromotion(binding: CourierPendingOrderBinding, promotion: Promotion) {
            binding.cvPromotion.show()
            binding.cvPromotion.setCardBackgroundColor(
                promotion.bgColor.parseColor()
            )
            binding.tvExtraCost.setTextColor(promotion.textColor.parseColor())
            binding.tvExtraCost.text = promotion.text
            // Unlike the shop icon, this icon loads without waiting for a measured size.
            extraCostRequest.dataToLoad(promotion.icon).build().load()
        }

        private fun bindDropOffDistances(binding: CourierPendingOrderBinding, item: PendingOrderNotificationBean) {
            // For a drop-off-only order, both drop-off labels show distUserPickup. Otherwise the
            // drop-off label shows distPickupDropoff, so with distances 2.5 and 4.0 the card reads
            // 2.5 and 4.0 instead of 2.5 twice.
            if (item.hasOnlyDropOff) {
                binding.groupPickupDropOff.hide()
                binding.groupDropOffOnly.show()
                binding.tvDropOffKM.text = item.distUserPickup?.toString()
                binding.tvOnlyDropOffKM.text = item.distUserPickup?.toString()
            } else {
                binding.groupPickupDropOff.show()
                binding.groupDropOffOnly.hide()
                binding.tvDropOffKM.text = item.distPickupDropoff?.toString()
            }
        }

        private fun bindM4bCost(binding: CourierPendingOrderBinding, item: PendingOrderNotificationBean) {
            val m4BDetails = item.m4BDetails
            // Comparing with true treats both null details and a null flag as not an M4B order; it
            // also smart-casts m4BDetails to non-null inside the branch.
            if (m4BDetails?.isM4BOrder == true) {
                binding.clMenuPrice.show()
                binding.tvAmount.text = m4BDetails.totalCost.toString()
                binding.tvItemCount.text = m4BDetails.itemCount.toString()
            } else {
                binding.clMenuPrice.hide()
            }
        }

        private fun bindPointDetails(binding: CourierPendingOrderBinding, item: PendingOrderNotificationBean) {
            // A missing point detail clears its label and icon, so nothing from a previous bind
            // remains on recycled views.
            item.courierPointDetails?.let { bindCourierPoint(binding, it) } ?: clearPoint(binding.tvCurrentPoint, binding.ivCurrentPoint)
            item.pickupPointDetails?.let { bindPickupPoint(binding, it) } ?: clearPoint(binding.tvPickupPoint, binding.ivPickupPoint)
            item.dropoffPointDetails?.let { bindDeliveryPoint(binding, it) } ?: clearPoint(binding.tvDeliveryPoint, binding.ivDeliveryPoint)
        }

        private fun clearPoint(label: TextView, icon: ImageView) {
            label.text = null
            icon.setImageDrawable(null)
        }

        /**
         * The three point binders differ only in which label, icon view and request they use.
         */
        private fun bindCourierPoint(binding: CourierPendingOrderBinding, details: PointDetails) {
            binding.tvCurrentPoint.text = details.label
            currentPointRequest.dataToLoad(details.icon).build().load()

            // The icon is mirrored only when the app language is Arabic and the point asks for
            // rotation.
            if (AppPrefs.isArabic() && details.shouldRotateIcon) {
                AccessibilityHelper.mirrorView(binding.ivCurrentPoint)
            }
        }

        private fun bindPickupPoint(binding: CourierPendingOrderBinding, details: PointDetails) {
            binding.tvPickupPoint.text = details.label
            pickupPointRequest.dataToLoad(details.icon).build().load()

            if (AppPrefs.isArabic() && details.shouldRotateIcon) {
                AccessibilityHelper.mirrorView(binding.ivPickupPoint)
            }
        }

        private fun bindDeliveryPoint(binding: CourierPendingOrderBinding, details: PointDetails) {
            binding.tvDeliveryPoint.text = details.label
            deliveryPointRequest.dataToLoad(details.icon).build().load()

            if (AppPrefs.isArabic() && details.shouldRotateIcon) {
                AccessibilityHelper.mirrorView(binding.ivDeliveryPoint)
            }
        }

        private fun bindSubmitButton(binding: CourierPendingOrderBinding, item: PendingOrderNotificationBean, pos: Int) {
            // Without button details the method returns early, and the button keeps whatever the
            // previous bind set.
            val submitButtonDetails = item.submitButtonDetails ?: return
            bindSubmitDetails(binding, item, submitButtonDetails)
        }

        private fun bindSubmitDetails(binding: CourierPendingOrderBinding, bean: PendingOrderNotificationBean, details: ButtonDetails) {

            // While an order is selected, its own card is disabled and every other card is dimmed too
            if (!TextUtils.isEmpty(orderId) && bean.orderId.equals(orderId)) {
                // Selected card: button disabled, card kept at full alpha.
                applySubmitState(binding.clContainer, false, false, binding.btnSubmitOffer)
            } else if (!TextUtils.isEmpty(orderId) && !bean.orderId.equals(orderId)) {
                // Any other card while a selection exists: button disabled, card dimmed to 0.5.
                applySubmitState(binding.clContainer, false, true, binding.btnSubmitOffer)
            } else {
                // No selection: the card is enabled and shown at full alpha. isLoading is passed
                // as isAlpha, but applySubmitState ignores isAlpha when isEnabled is true.
                applySubmitState(binding.clContainer, true, details.isLoading, binding.btnSubmitOffer)
            }

            // While loading, the label and icon are cleared and the Lottie loader is shown. The
            // early return skips the submitted and default styling below.
            if (details.isLoading) {
                binding.btnSubmitOffer.text = ""
                binding.lvSubmitOffer.visibility = View.VISIBLE
                // labelColors may be null or empty; either way getOrNull(0) passes null through.
                details.labelColors?.getOrNull(0)?.let {
                    Utils.applyLottieColorFilter(it, binding.lvSubmitOffer)
                }
                binding.btnSubmitOffer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.btnSubmitOffer.compoundDrawablePadding = 0
                AccessibilityHelper.setLoaderVisible(binding.lvSubmitOffer, true)
                return

            }

            val offerSubmitted = bean.offerSubmitted

            // The == true test also covers a null offerSubmitted, which falls through to the
            // default styling.
            if (offerSubmitted?.isSubmitted == true) {
                AccessibilityHelper.setLoaderVisible(binding.lvSubmitOffer, false)
                binding.btnSubmitOffer.text = offerSubmitted.label
                binding.btnSubmitOffer.setIconResource(R.drawable.ic_manual_check)
                // A submitted offer uses the fixed green palettes from the builders below, not the
                // server-provided colors.
                binding.btnSubmitOffer.background =
                    Utils.createGradientDrawable(buildBackgroundColors(true))
                setButtonColors(binding.btnSubmitOffer, buildAccentColors(true))
                // The 15dp padding separates the check icon from the label; the default branch
                // resets it to 0.
                binding.btnSubmitOffer.compoundDrawablePadding = 15f.dpToPx()

            } else {

                // The animation is stopped in both branches, so a card that was loading before
                // does not keep its loader.
                AccessibilityHelper.setLoaderVisible(binding.lvSubmitOffer, false)
                binding.btnSubmitOffer.text = details.label
                // In the default state the server supplies the label colors and the background
                // gradient.
                setButtonColors(binding.btnSubmitOffer, details.labelColors)
                binding.btnSubmitOffer.background =
                    Utils.createGradientDrawable(details.gradientColors)
                binding.btnSubmitOffer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.btnSubmitOffer.compoundDrawablePadding = 0
            }
        }

        /**
         * isAlpha only has an effect when isEnabled is false. It picks 0.5 or 1 for the card, and
         * the button is disabled either way.
         */
        private fun applySubmitState(
            layout: ConstraintLayout,
            isEnabled: Boolean,
            isAlpha: Boolean,
            btnSubmit: MaterialButton
        ) {

            if (isEnabled) {
                layout.setAlpha(1f)
                btnSubmit.isEnabled = true
            } else {
                // When isAlpha is false the layout is restored to full alpha, so a recycled view
                // dimmed earlier does not stay at 0.5.
                if (isAlpha) {
                    layout.setAlpha(0.5f)
                } else {
                    layout.setAlpha(1f)
                }
                btnSubmit.isEnabled = false
            }
        }

        /**
         * Both entries are the same, so the start and end colors passed to createGradientDrawable
         * match.
         */
        private fun buildBackgroundColors(isSubmit: Boolean): MutableList<String> {
            val colors = mutableListOf<String>()

            if (isSubmit){
                colors.add("#1A3DC79F")
                colors.add("#1A3DC79F")
            }else{
                colors.add("#F4F4F4")
                colors.add("#F4F4F4")
            }
            return colors
        }

        /**
         * Returns two equal colors for setButtonColors: green for a submitted offer, grey
         * otherwise.
         */
        private fun buildAccentColors(isSubmit: Boolean): MutableList<String> {
            val colors = mutableListOf<String>()

            if (isSubmit){
                colors.add("#3DC79F")
                colors.add("#3DC79F")
            }else{
                colors.add("#949494")
                colors.add("#949494")
            }
            return colors
        }

        /**
         * Runs once per holder, not per bind, so text direction and click listeners are set up
         * only once for recycled views.
         */
        init {
            if (AppPrefs.isArabic()) {
                ViewUtils.setTextDirectionByLocale(binding.tvShopName, binding.tvOrderDetails)
            }

            // The button and the card body both reach the same callback with the same position.
            binding.btnSubmitOffer.setOnClickListener { view -> onDetailsClick(view) }
            binding.clContainer.setOnClickListener { view -> onSubmitClick(view) }
        }

        private fun onDetailsClick(view: View) {
            // The position is read at click time, so it follows the item after moves. It can be
            // RecyclerView.NO_POSITION (-1) if the item was removed before the click was handled.
            onClickListener.onOrderClick(bindingAdapterPosition)
        }

        private fun onSubmitClick(view: View) {
            onClickListener.onOrderClick(bindingAdapterPosition)
        }
    }

    /**
     * Replaces the list reference; getItemCount and later binds read the new list.
     */
    fun setPendingOrders(arrayListNotifications: MutableList<PendingOrderNotificationBean>) {
        this.pendingOrders = arrayListNotifications
    }

    /**
     * Affects only cards bound afterwards; cards already on screen keep their current button state
     * until they are rebound.
     */
    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    override fun getItemCount(): Int {
        return pendingOrders.size
    }

    /**
     * Receives the adapter position of the tapped card, which the listener must map back to its
     * own data.
     */
    interface OnOrderClickListener {
        fun onOrderClick(position: Int)
    }

}

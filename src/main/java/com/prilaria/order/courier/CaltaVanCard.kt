/*
 * Runs the courier's order status card. bind fills the name, address, photo, call and direction
 * controls from CaltaVanDetailsQuery.Data2 and stores that data and the listener for later clicks.
 * The status decides which party is shown: the shop and pickup address while PICKING_ORDER,
 * otherwise the buyer and dropoff address. A direction or call tap must pass a click gate and a
 * network check before it reaches the Listener, and a direction tap also starts routing to the
 * current stop. bind must run before any tap, because both fields it sets are lateinit.
 */
package com.prilaria.order.courier

import android.view.View
import app.binding.OrderDetailsStatusBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus2
import app.extensions.hide
import app.extensions.setVisible
import app.extensions.show
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import featureflags.FeatureFlags

class CaltaVanCard(private val view: View) {

    /**
     * Serves as the click gate through isClickAllowed, and its latLng supplies the starting point
     * for the external map route.
     */
    private val permissionChecker = Utils(view.context)
    private val binding = OrderDetailsStatusBinding.bind(view)
    private lateinit var orderDetails: CaltaVanDetailsQuery.Data2
    private lateinit var listener: Listener

    init {
        // The card stays hidden until bind decides whether it applies to the order.
        binding.root.hide()
        binding.ivDirection.setOnClickListener { onDirectionClick(it) }
        binding.clCall.setOnClickListener { onCallClick(it) }

        if (AppPrefs.isArabic)
            binding.tvAddress.textDirection = View.TEXT_DIRECTION_RTL
    }

    private fun onDirectionClick(view: View) {
        // If either the gate or the network check fails, the tap does nothing. When both pass, the
        // listener is told before navigation starts.
        if (permissionChecker.isClickAllowed() && Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            listener.onDirectionRequested()
            navigateToStop()
        }
    }

    private fun onCallClick(view: View) {
        if (permissionChecker.isClickAllowed() && Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
            listener.onCallRequested()
        }
    }

    /**
     * Hands in-app navigation to the owner. isPickUp is true for the shop pickup and false for the
     * dropoff.
     */
    private fun openNavigation(latitude: Double, longitude: Double, isPickUp: Boolean) {
        listener.onNavigate(latitude, longitude, isPickUp)
    }

    /**
     * Can be called again with fresh data. Each call replaces the order and listener that the
     * click handlers and navigateToStop read.
     */
    fun bind(orderDetails: CaltaVanDetailsQuery.Data2,listener: Listener) {
        this.orderDetails = orderDetails
        this.listener = listener



        // A delivered order that already has its earnings no longer shows the card
        if (OrderStatus2.DELIVERED == orderDetails.order?.status && orderDetails.order?.details?.earnings != null) {
            binding.root.hide()
            return
        }




        // A DELIVERED order whose earnings are still null reaches this point and shows the card.
        // Every other status shows it whatever the earnings are.
        binding.root.show()
        binding.tvName.isSelected = true

        // When order or details is null, nothing below runs, so the card is shown with whatever
        // the views held before.
        orderDetails.order?.details?.let { detail ->
            if (orderDetails.order?.status == OrderStatus2.PICKING_ORDER) {
                // For a laas order the name comes from laasOrderDetail and falls back to empty
                // text, but the logo is still taken from detail.shop.
                if (detail.laas) {
                    binding.tvName.text = detail.laasOrderDetail?.shopName ?: ""
                } else {
                    binding.tvName.text = detail.shop.name
                }
                binding.tvAddress.text = detail.pickupAddress
                ImageLoader.with(binding.ivPhoto)
                    .dataToLoad(detail.shop.logo)
                    .placeholder(R.drawable.user_profile)
                    .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                    .build()
                    .load()
            } else {
                binding.tvName.text = detail.buyer?.fullName ?: ""
                binding.tvAddress.text = detail.dropoffAddress
                ImageLoader.with(binding.ivPhoto)
                    .dataToLoad(detail.buyer?.profilePic ?: "")
                    .placeholder(R.drawable.user_profile)
                    .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                    .build()
                    .load()
            }
            binding.clCall.setVisible(detail.showCallButton)



            // The earnings line is only ever made visible here. When the setting is off, its
            // visibility is left as it was. The app settings are the session's preferences (as
            // BaseFragment.getAppSettings); no source writes show_earnings, so the line stays hidden.
            val showEarnings = PrilariaApp.getInstance().sessionManager.getBoolean("show_earnings")
            if (showEarnings) {
                binding.tvEarning.visibility = View.VISIBLE
                val context = binding.root.context
                val earnTitle = context.getString(R.string.lbl_earn) + ":"
                binding.tvEarning.text = context.getString(
                    R.string.lbl_three_value,
                    earnTitle,
                    detail.selectedOffer?.submittedOffer ?: "",
                    orderDetails.me?.currency
                )
            }
            // A bonus of 0 counts as no bonus. Like the earnings line, the bonus card is only made
            // visible here and is never hidden by a later bind.
            if (detail.bonus != null && detail.bonus.selectedBonus != 0) {
                binding.cvBonusInformation.visibility = View.VISIBLE
                val context = binding.root.context
                val bonus = context.getString(R.string.lbl_result, "+", detail.bonus?.selectedBonus ?: "")
                binding.tvBonus.text = context.getString(
                    R.string.lbl_three_value,
                    bonus,
                    detail.bonus?.currency ?: "",
                    context.getString(R.string.lbl_bonus)
                )
            }
            // Unlike the earnings and bonus views, these visibilities are set both ways on every
            // bind.
            binding.ivDirection.visibility =
                if (detail.navigationEnabled) View.VISIBLE else View.GONE
            val labels = orderDetails.labels.order
            binding.tvDirection.text = labels?.orderDetails?.directions ?: ""
            // The order number label is followed directly by the id, with no separator added.
            binding.tvOrderId.text =
                (labels?.orderDetails?.orderNumber ?: "") + orderDetails.order?.orderId
            binding.tvOrderStatus.text = labels?.orderStatus ?: ""
            binding.tvCall.text = labels?.orderDetails?.call ?: ""
            binding.tvPrilariaDirect.visibility =
                if (detail.prilariaDirect) View.VISIBLE else View.GONE
        }
    }

    /**
     * Public so the owner can start routing itself. It does nothing when there is no stored order
     * or no location for the current leg. PICKING_ORDER routes to pickupLocation, and any other
     * status routes to dropoffLocation.
     */
    fun navigateToStop() {
        orderDetails.order?.let {
            if (it.status == OrderStatus2.PICKING_ORDER) {
                it.details?.pickupLocation?.let { pickUp ->
                    if (FeatureFlags.enableInAppCourierNavigation.isEnabled())
                        openNavigation(pickUp.latitude, pickUp.longitude, true)
                    else
                        openMapRoute(
                            permissionChecker.latLng.latitude,
                            permissionChecker.latLng.longitude,
                            pickUp.latitude,
                            pickUp.longitude
                        )
                }
            } else {
                it.details?.dropoffLocation?.let { dropOff ->
                    if (FeatureFlags.enableInAppCourierNavigation.isEnabled())
                        openNavigation(dropOff.latitude, dropOff.longitude, false)
                    else
                        openMapRoute(
                            permissionChecker.latLng.latitude,
                            permissionChecker.latLng.longitude,
                            dropOff.latitude,
                            dropOff.longitude
                        )
                }
            }
        }
    }

    fun openMapRoute(
        currentLatitude: Double, currentLongitude: Double,
        destinationLatitude: Double, destinationLongitude: Double
    ) {
        // The route runs from the given origin to the destination, using this card's view context.
        AppUtils.openNavigation(
            view.context,
            currentLatitude, currentLongitude,
            destinationLatitude, destinationLongitude)
    }

    /**
     * While loading, the call container is disabled so repeat taps can't reach onCallClick. The
     * icon is made INVISIBLE rather than GONE, so it keeps its layout space.
     */
    fun setLoading(shouldShow: Boolean) {
        if (shouldShow) {
            binding.pgCall.visibility = View.VISIBLE
            binding.clCall.isEnabled = false
            binding.ivCall.visibility = View.INVISIBLE
        } else {
            binding.pgCall.visibility = View.GONE
            binding.clCall.isEnabled = true
            binding.ivCall.visibility = View.VISIBLE
        }
    }

    /**
     * Implemented by the card's owner. The two requested callbacks fire on a permitted tap, and
     * onNavigate fires only when in-app courier navigation is enabled.
     */
    interface Listener {
        fun onDirectionRequested()
        fun onCallRequested()
        fun onNavigate(latitude: Double, longitude: Double, isPickup: Boolean)
    }

}

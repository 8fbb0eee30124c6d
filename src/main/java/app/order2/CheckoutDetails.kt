/*
 * Immutable bundle of what a checkout needs: the shop, cost estimate, payment option and chosen
 * locations, plus optional coupon, wallet, order and analytics values that mostly default to null
 * or empty.
 */
package app.order2

import app.analytics.Analytics.NavigationSource
import app.payment.PaymentOption
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.ShopDetails
import com.prilaria.bean.WalletEventDetails
import com.prilaria.utils.location.LatLng

data class CheckoutDetails(
    val estimatedCost: EstimatedCostDetail?,
    val shopDetails: ShopDetails,
    val paymentOption: PaymentOption?,
    val locationSelectionData: LocationSelectionData?,
    val selectedCouponId: String = "",
    val couponList: List<String> = emptyList(),
    val navigationSource: NavigationSource? = null,
    val campaignId: String? = null,
    val totalBasketCount: Int? = null,
    val cartAmount: Double? = null,
    val isMenuLoaded: Boolean? = false,
    val walletDetails: WalletEventDetails? = null,
    val orderId: String? = null,
    val allItemsAvailable: Boolean? = null,
    val isAdvancePaymentEnabled: Boolean? = null,
    val itemNames: String? = null,
    val deliveryType: String? = null,
    val isFirstOrder: Boolean? = null,
    val isScheduled: Boolean? = null
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy. A
     * copied instance starts again at two (0.0, 0.0) points.
     */
    private var coordinatePair: Pair<LatLng?, LatLng?> = Pair(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    fun getCoordinatePair(): Pair<LatLng?, LatLng?> {
        return coordinatePair
    }
    fun setCoordinatePair(coordinatePair: Pair<LatLng?, LatLng?>) {
        this.coordinatePair = coordinatePair
    }
}

package analytics

import app.analytics.Analytics
import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.ShopDetails
import com.prilaria.bean.WalletEventDetails

/** The checkout (and checkout location update) event; Analytics sends its constructor values as the properties. */
data class CheckoutEvent(
    val screenName: String,
    val screenType: String,
    val pickupLatitude: Float,
    val pickupLongitude: Float,
    val dropOffLatitude: Float,
    val dropOffLongitude: Float,
    val isPickupBookmarked: Boolean,
    val isDropOffBookmarked: Boolean,
    val distance: Float,
    val shopDetails: ShopDetails,
    val paymentName: String?,
    val userGender: String?,
    val orderType: String,
    val itemCount: Int?,
    val orderTotal: Double?,
    val estimatedCostDetail: EstimatedCostDetail?,
    val itemNames: String?,
    val checkoutSource: Analytics.NavigationSource?,
    val deliveryType: String?,
    val couponCode: String?,
    val isPromoApplied: Boolean?,
    val walletEventDetails: WalletEventDetails?,
    val paymentType: String?,
    val isFirstOrder: Boolean?,
    val isScheduled: Boolean?,
)

package app.analytics

import com.prilaria.bean.EstimatedCostDetail
import com.prilaria.bean.ShopDetails
import com.prilaria.bean.WalletEventDetails

/**
 * As a data class, equality covers all 25 properties. Screen name and type, shopDetails, orderType
 * and the coupon fields are required; every other value may be null.
 */
data class DemandControlTrackingParams(
    val screenName: String,
    val screenType: String,
    val pickupLat: Float?,
    val pickupLon: Float?,
    val dropoffLat: Float?,
    val dropoffLon: Float?,
    val pickupSavedAddress: Boolean?,
    val dropoffSavedAddress: Boolean?,
    val pickupDropoffDistanceKm: Float?,
    val shopDetails: ShopDetails,
    val paymentMethodName: String?,
    val gender: String?,
    val orderType: String,
    val totalBasketCount: Int?,
    val cartAmount: Double?,
    val estimatedCost: EstimatedCostDetail?,
    val couponsAvailable: List<String>,
    val couponIdSelected: String,
    val navigationSource: Analytics.NavigationSource?,
    val campaignId: String?,
    val isMenuLoaded: Boolean?,
    val walletDetails: WalletEventDetails?,
    val orderId: String?,
    val allItemsAvailable: Boolean?,
    val isAdvancePaymentEnabled: Boolean?,
)

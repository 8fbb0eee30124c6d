/*
 * Carries every input needed to create an order as one value: shop and business, coupon and
 * payment choices, cart items and uploaded images, location data, totals, discounts and
 * chat-session identifiers.
 */
package app.order2

import com.prilaria.newBean.UploadImageBean
import com.prilaria.shopmenu.bean.MenuItemBean

/**
 * Being a data class, two instances are equal when all fields match, and defaulted fields such as
 * promotionId or grandTotal may be omitted by callers.
 */
data class CreateOrderBean(
    val isService: Boolean,
    val shopId: String,
    val businessId: String?,
    val description: String,
    val selectedCouponOption: Int,
    val selectedPaymentOption: Int,
    val selectedCardId: Int? = null,
    val isManualBranchSelect: Boolean,
    val comments: String? = null,
    val promotionId: Int = 0,
    val cartContentType: String,
    val arrayListImages: ArrayList<UploadImageBean>,
    val arrayListOrderItem: ArrayList<MenuItemBean>? = null,
    val locationSelectionData: LocationSelectionData,
    val businessOrderList: HashMap<String, String>,
    val grandTotal: Double = 0.0,
    val isNonUpdatableIntegration: Boolean?,
    val selectedMBOBranchId: String? = "",
    val paymentFlow: String? = null,
    val discounts: List<Map<String, Any>?>? = null,
    val discountSource: String? = "",
    val selectedBonus: Double? = 0.0,
    val aiChatSessionId: String? = null,
    val aiChatOrderVersion: String? = null
)

/*
 * Holds the values needed to place a re-order. Its mutable list and comment fields can be changed
 * after the object is built.
 */
package app.order2

import app.graphql.OrderPaymentFlowQuery
import com.prilaria.newBean.OrderItemBean
import com.prilaria.newBean.UploadImageBean
import com.prilaria.shopmenu.bean.MenuItemBean

/**
 * Holds the details needed to create a re-order.
 */
data class CreateReOrderBean(
    val description: String,
    private val selectedCouponOption: Int,
    val selectedPaymentOption: Int,
    val selectedPaymentCard: Int?,
    var comments: String,
    val promotionId: Int,
    private val couponId: String,
    var orderInputItems: ArrayList<OrderItemBean>,
    val arrayListImages: ArrayList<UploadImageBean>,
    var arrayListOrderItem: ArrayList<MenuItemBean>,
    val isEligibleForAdvancePayment: Boolean,
    private val isWalletEnabled: Boolean,
    val discounts: List<Map<String, Any>>?,
    val  selectedBonus:Double?
    ) {
    /**
     * Declared in the body, so it is left out of the generated equals, copy and toString, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var paymentFlow: OrderPaymentFlowQuery.OrderPaymentOption
}

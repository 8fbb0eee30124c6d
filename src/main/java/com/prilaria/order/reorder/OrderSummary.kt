package com.prilaria.order.reorder

import app.binding.OrderComposerBinding
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.LastOrderBean

/** The past order's lines in the reorder's order composer, and the discount answer they go with. */
class OrderSummary(private val binding: OrderComposerBinding) {
    var checkDiscountBean: CheckDiscountBean? = null

    /** One "quantity x item" line per item of the order, or its description when it has none. */
    fun bindOrder(order: LastOrderBean) {
        binding.tvListView.text = order.orderListItems.orEmpty()
            .joinToString("\n") { "${it.quantity.orEmpty()} x ${it.itemName.orEmpty()}" }
            .ifEmpty { order.orderDescription.orEmpty() }
    }

    fun updateSummary(checkDiscount: CheckDiscountBean) {
        checkDiscountBean = checkDiscount
    }
}

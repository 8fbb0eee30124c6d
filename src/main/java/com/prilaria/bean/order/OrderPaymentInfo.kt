/*
 * Turns order payment data into display values. The title and description come from the GraphQL
 * order labels and fall back to empty strings. The two PayStatusColor inputs are mapped to color
 * resources in init. The bill add/edit icon depends only on isBillGenerated.
 */
package com.prilaria.bean.order

import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus2
import app.graphql.input.PayStatusColor
import com.prilaria.R

data class OrderPaymentInfo(
    val paymentType: String,
    val amount: Double?,
    val payAmountColor: PayStatusColor,
    val payDescriptionColor: PayStatusColor,
    val orderStatus: OrderStatus2,
    val labels: CaltaVanDetailsQuery.OrderDetails?,
    val isBillGenerated: Boolean
){
    var title: String = ""
    var description: String = ""
    var descriptionColor: Int = R.color.secondary_color
    var amountColor: Int = R.color.secondary_color
    var billIcon: Int = R.drawable.ic_payment_detail
    var billAddEditIcon: Int = if (isBillGenerated) R.drawable.ic_pan_blue else R.drawable.ic_bill_add
    /**
     * Runs after the field initializers above, so these assignments replace their defaults.
     * billIcon always ends as ic_order_details_bill.
     */
    init {
        billIcon = R.drawable.ic_order_details_bill
        title = labels?.paymentActionsTitle ?: ""
        description = labels?.paymentActionsDescription ?: ""
        amountColor = getAmountColor(payAmountColor)
        descriptionColor = getAmountColor(payDescriptionColor)
    }



    /**
     * SUCCESS, ERROR and PRIMARY each map to their own color; any other status falls back to
     * secondary_color.
     */
    private fun getAmountColor(payAmountColor: PayStatusColor) = when (payAmountColor) {
        PayStatusColor.SUCCESS -> {
            R.color.success_color
        }
        PayStatusColor.ERROR -> {
            R.color.error_color
        }
        PayStatusColor.PRIMARY -> {
            R.color.primary_action
        }
        else -> {
            R.color.secondary_color
        }
    }
}

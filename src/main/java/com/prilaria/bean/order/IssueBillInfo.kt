/*
 * Gathers the order, offer, bill and label data needed to issue or edit an order's bill into one
 * parcelable value. It can be built from either of two sources: a ChatInitModel or a
 * CaltaVanDetailsQuery.Data2 result. Because the constructor is private, instances come only from
 * the two getInstance factories. Each factory first decides whether the bill is accepted, and that
 * flag controls whether the bill image and cost of goods are filled in. It then copies
 * identifiers, costs, display strings and labels, substituting defaults where the source lacks a
 * value.
 */
package com.prilaria.bean.order

import android.os.Parcelable
import android.text.TextUtils
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.BillAction
import app.graphql.input.BillStatus
import com.prilaria.bean.ChatInitModel
import com.prilaria.bean.StaticLabelsBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property must
 * stay parcelable. costOfGood is the only var and can be changed after construction.
 */
@Parcelize
data class IssueBillInfo private constructor(

    val orderId: String,
    val buyerId: String,
    val courierId: String,
    val shopNameEn: String,
    val shopId: String,
    val deliveryCost: Double,
    val deliveryCostString: String,
    val discountCost: Double,
    val discountCostString: String,
    val billImage: String = "",
    var costOfGood: Double = 0.0,
    val isBillAccepted: Boolean,
    val costWithVatText: String,
    val currency: String,
    val couponTitle: String,
    val hwcCourier: String,
    val isVatCalculationCheck: Boolean,
    val editBillLabels: StaticLabelsBean.EditBillLabels,
    val availableBillOptions: List<BillAction>?,

): Parcelable {

    companion object {

        /**
         * Builds the value from a ChatInitModel, reading order, orderOffer and staticLabelsBean
         * directly with no null fallbacks.
         */
        fun getInstance(orderDetails: ChatInitModel): IssueBillInfo {

            // The bill counts as accepted only when its status text is non-empty and equals "Bill
            // accept", ignoring case. A missing orderBill yields false.
            val isBillAccepted = (orderDetails.orderBill?.let { orderBill ->
                !TextUtils.isEmpty(orderBill.getvStatus()) && orderBill.getvStatus().equals("Bill accept", ignoreCase = true)
            } ?: run {
                false
            })

            val orderBill = orderDetails.orderBill

            // orderBill is dereferenced only when the bill is accepted, which already required a
            // non-null bill. Otherwise the image is empty and the cost is 0.0.
            val billImage = (if (isBillAccepted) orderBill.image else "")
            val costOfGood = (if (isBillAccepted) orderBill.dbOrderCost else 0.0)

            val orderId = orderDetails.order.getiOrderId()
            val buyerId = orderDetails.order.getiBuyerId()
            val courierId = orderDetails.order.getiCourierId()
            val shopId = orderDetails.order.getvShopId()
            val shopNameEn = orderDetails.order.getvEnShopName()
            val deliveryCost = orderDetails.orderOffer.dbDeliveryCost
            val deliveryCostString = orderDetails.orderOffer.dbDeliveryCost_txt
            val discountCostString = orderDetails.orderOffer.getdDiscountCost_txt()
            val discountCost = orderDetails.orderOffer.getdDiscountCost()
            val costWithVatText = orderDetails.cost_with_vat_text
            val currency = orderDetails.order.currency
            val couponTitle = orderDetails.bill_msg_coupon_title
            val hwcCourier = orderDetails.hwcc_courier
            val isVatCalculationCheck = orderDetails.isVat_calculation_check
            val editBillLabels = orderDetails.staticLabelsBean.editBills

            val availableBillOptions = getAvailableBillOptions(orderDetails.availableBillOptions)

            return IssueBillInfo(
                orderId, buyerId, courierId, shopNameEn, shopId, deliveryCost, deliveryCostString,
                discountCost, discountCostString, billImage, costOfGood, isBillAccepted, costWithVatText, currency,
                couponTitle, hwcCourier, isVatCalculationCheck, editBillLabels, availableBillOptions
            )
        }

        /**
         * Converts raw option strings with BillAction.fromRawValue and drops any that map to
         * UNKNOWN__. A null input gives an empty list, so this path never yields null. For
         * example, one recognized and one unrecognized string give a one-element list.
         */
        private fun getAvailableBillOptions(availableBillOptionsRest: List<String>?): List<BillAction> {
            return mutableListOf<BillAction>().also {
                availableBillOptionsRest?.forEach { actionRaw ->
                    val action = BillAction.fromRawValue(actionRaw)
                    if (action != BillAction.UNKNOWN__)
                        it.add(action)
                }
            }
        }

        /**
         * Builds the value from the query result, replacing any missing nested field with an empty
         * string or zero.
         */
        fun getInstance(orderDetails: CaltaVanDetailsQuery.Data2): IssueBillInfo {
            // Accepted only when the bill status is BillStatus.ACCEPT. A null order, bill or
            // status compares unequal and gives false.
            val isBillAccepted = BillStatus.ACCEPT == orderDetails.order?.details?.bill?.status

            // Even for an accepted bill, a missing image path or order cost falls back to "" or
            // 0.0.
            val billImage = (if (isBillAccepted) orderDetails.order?.details?.bill?.image?.path ?: "" else "")
            val costOfGood = (if (isBillAccepted) orderDetails.order?.details?.bill?.orderCost ?: 0.0 else 0.0)

            val orderId = orderDetails.order?.orderId ?: ""
            val buyerId = orderDetails.order?.details?.buyer?.id ?: ""
            val courierId = orderDetails.order?.details?.courier?.id ?: ""
            val shopId = orderDetails.order?.details?.shop?.shopId ?: ""
            val shopNameEn = orderDetails.order?.details?.shop?.nameEn ?: ""
            val costWithVatText = orderDetails.labels.order?.orderDetails?.costWithVatText ?: ""

            val selectedOffer = orderDetails.order?.details?.selectedOffer
            val discountCost = selectedOffer?.discountCost ?: 0
            val currency = orderDetails.me?.currency ?: ""

            // When there is no selected offer, the text is "0" followed by a space and the
            // currency. Otherwise it is the submitted offer's value, the space and the currency.
            val deliveryCostString = "${selectedOffer?.submittedOffer ?: 0} $currency"
            val discountCostString = "$discountCost $currency"

            val editBillLabels = StaticLabelsBean.EditBillLabels.from(orderDetails.labels.order?.orderDetails?.staticLabels?.editBillLabels)
            // Passed through unfiltered and may be null, unlike the list produced by the other
            // factory.
            val availableBillOptions = orderDetails.order?.details?.availableBillOptions

            // The accepted offer's submitted price and discounted cost stand for the REST offer's
            // delivery and discount costs (0.0 when absent). This path passes an empty coupon
            // title and hwcCourier, and true for the VAT check.
            return IssueBillInfo(
                orderId, buyerId, courierId, shopNameEn, shopId, selectedOffer?.submittedOffer ?: 0.0,
                deliveryCostString, selectedOffer?.discountCost ?: 0.0,
                discountCostString, billImage, costOfGood, isBillAccepted, costWithVatText, currency ?: "",
                "", "", true, editBillLabels, availableBillOptions
            )
        }
    }
}

/*
 * Observer callback that writes into a shared BooleanRef for each order state: true when the order
 * is paid, or when it is delivered and paid by cash.
 */
package com.prilaria.order.buyer

import kotlin.jvm.internal.Ref
import orderdetails.OrderDetailsData
import status.OrderStatus

internal class ChatCashFlagUpdater(
    private val flag: Ref.BooleanRef,
    private val activity: BuyerOrderDetailsChatBasedActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws for any value that is not an OrderDetailsData.State, null included.
        updateCashFlag(p1 as OrderDetailsData.State)
    }

    fun updateCashFlag(state: OrderDetailsData.State) {
        // A null isPaid counts as unpaid. The cash match ignores case, so "CASH" also qualifies.
        flag.element = state.isPaid == true || (
            activity.getOrderStatus() == OrderStatus.DELIVERED &&
                state.payment?.paymentType
                    ?.equals("cash", ignoreCase = true) == true
            )
    }
}

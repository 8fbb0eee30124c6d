/*
 * Wraps an order-list payload of any type and picks its row layout. A view type given at
 * construction wins; otherwise resolveViewType reads the payload's class and flags.
 */
package app.adapter

import app.checkout.CaltaVanAssignment
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MyOrdersActive

data class OrderListItem(
    val item: Any,
    private val requestListViewType: OrderListViewType? = null,
) : Cloneable {

    /**
     * super.clone shares the payload. For MyOrdersActive and LastOrderBean the wrapper is rebuilt
     * around item.clone() and keeps requestListViewType, while any other payload stays shared.
     */
    public override fun clone(): OrderListItem {
        var clone = super.clone() as OrderListItem

        when (val item = clone.item) {
            is MyOrdersActive -> {
                clone = OrderListItem(item.clone(), clone.requestListViewType)
            }

            is LastOrderBean -> {
                clone = OrderListItem(item.clone(), clone.requestListViewType)
            }
        }

        return clone
    }

    fun resolveViewType(shouldRateUser: Boolean): OrderListViewType {
        // A payload outside the three handled types throws a RuntimeException here.
        return requestListViewType ?: when (val item: Any = item) {
            is MyOrdersActive -> {
                // Flags are tested top to bottom and the first true one wins, so a stacked order
                // that is also waiting for offers gets STACKED.
                when {
                    item.isStacked -> OrderListViewType.STACKED
                    item.isWaitingForOffers -> OrderListViewType.WAITING_OFFER
                    item.isPendingOffers -> OrderListViewType.PENDING_ACTION
                    item.isServiceRatedByCourier -> OrderListViewType.RATE_SERVICE
                    item.isDeliveredAndNotRated && shouldRateUser -> OrderListViewType.RATE_USER
                    item.stacked != null -> OrderListViewType.DELIVERED
                    else -> OrderListViewType.IN_PROGRESS
                }
            }

            is LastOrderBean -> {
                OrderListViewType.REORDER
            }

            is CaltaVanAssignment -> {
                if (item.isStacked) {
                    OrderListViewType.STACKED
                } else {
                    OrderListViewType.WAITING_FOR_BUYER_RESPONSE
                }
            }

            else -> throw RuntimeException("Couldn't find order state")
        }
    }
}

package com.prilaria.order.buyer

import android.content.Context
import android.content.Intent
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MyOrdersActive
import com.prilaria.chat.ChatActivity
import app.common.AppConstants
import app.common.BuyerFlowType
import app.common.OrderFlow
import featureflags.FeatureFlags

class BuyerOrderRouter {

    companion object IntentFactory {
        fun getLastOrderIntent(context: Context?, item: LastOrderBean): Intent {
            return when {
                // The M4B branch needs both a non-digital order and the chat-based flow. A
                // non-M4B, non-digital order opens order details in any flow, and every digital
                // order opens chat.
                !item.isDigitalOrder && getFlowType() == BuyerFlowType.CHAT_BASED_FLOW &&
                        AppConstants.m4bTypeValue.equals(item.orderTypeNew, true) -> {
                    BuyerOrderDetailsActivity.lastOrderIntent(context, item)
                }
                AppConstants.nonM4bTypeValue.equals(item.orderTypeNew, true) &&
                        !item.isDigitalOrder -> {
                    BuyerOrderDetailsActivity.lastOrderIntent(context, item)
                }
                else -> ChatActivity.getIntentForLastOrder(context, item)
            }
        }

        fun getMyOrdersIntent(
            context: Context?, item: MyOrdersActive?, itemPosition: Int
        ): Intent {
            return when {
                // Same routing as getLastOrderIntent. A null item fails every branch and goes to
                // chat with the null item passed on.
                item != null && !item.isDigitalOrder && getFlowType() == BuyerFlowType.CHAT_BASED_FLOW &&
                        AppConstants.m4bTypeValue.equals(
                            item.orderType, true
                        ) -> {
                    BuyerOrderDetailsActivity.activeOrderIntent(context, item, itemPosition)
                }
                // The orderType check is null-safe, so item is only dereferenced after the
                // explicit null check that follows.
                AppConstants.nonM4bTypeValue.equals(item?.orderType, true) &&
                        item != null && !item.isDigitalOrder -> {
                    BuyerOrderDetailsActivity.activeOrderIntent(context, item, itemPosition)
                }
                else -> ChatActivity.getIntentForActiveOrder(context, item, itemPosition)
            }
        }

        @JvmStatic
        fun getFlowDetailIntent(context: Context, orderDetailFlow: OrderFlow): Intent {
            return when {
                // M4B opens details only in the chat-based flow. NON_M4B always opens details, and
                // any other flow opens chat.
                getFlowType() == BuyerFlowType.CHAT_BASED_FLOW &&
                        orderDetailFlow == OrderFlow.M4B_ORDER_FLOW -> {
                    Intent(context, BuyerOrderDetailsActivity::class.java)
                }
                orderDetailFlow == OrderFlow.NON_M4B_ORDER_FLOW -> {
                    Intent(context, BuyerOrderDetailsActivity::class.java)
                }
                else -> Intent(context, ChatActivity::class.java)
            }
        }

        @JvmStatic
        fun getFlowNameIntent(context: Context, orderFlow: String): Intent {
            return when {
                // The order-type string is compared case-insensitively, so "M4B" and "m4b" route
                // the same way.
                getFlowType() == BuyerFlowType.CHAT_BASED_FLOW &&
                        AppConstants.m4bTypeValue.equals(orderFlow, true) -> {
                    Intent(context, BuyerOrderDetailsActivity::class.java)
                }
                AppConstants.nonM4bTypeValue.equals(orderFlow, true) -> {
                    Intent(context, BuyerOrderDetailsActivity::class.java)
                }
                else -> Intent(context, ChatActivity::class.java)
            }
        }

        fun getOrderIdIntent(context: Context?, orderId: String, isDigitalOrder: Boolean): Intent {
            return when {
                // Only digital orders go to chat here. Unlike the other routes, neither the order
                // type nor the flow variant is checked.
                isDigitalOrder -> ChatActivity.getIntentForOrderId(context, orderId)
                else -> BuyerOrderDetailsActivity.orderIntent(context, orderId)
            }
        }

        // The b1, b2 and b3 variants use the chat-based flow.
        @JvmStatic
        fun getFlowType() = when (FeatureFlags.orderPlacementFlowVariant.value.lowercase()) {
            "b1", "b2", "b3" -> BuyerFlowType.CHAT_BASED_FLOW
            else -> BuyerFlowType.NORMAL_FLOW
        }

        @JvmStatic
        fun getFlowName(isM4BOrder: Boolean): String {
            // The flow name is the raw variant value, with its case kept, only for M4B orders in
            // the chat-based flow. Every other case reports "old".
            return if (isM4BOrder && getFlowType() == BuyerFlowType.CHAT_BASED_FLOW) {
                FeatureFlags.orderPlacementFlowVariant.value
            } else {
                "old"
            }
        }
    }
}

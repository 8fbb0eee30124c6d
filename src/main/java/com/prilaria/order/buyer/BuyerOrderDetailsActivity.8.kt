package com.prilaria.order.buyer

import android.content.Context
import android.content.Intent
import app.binding.BuyerOrderDetailBinding
import app.chat.BuyerOfferAcceptManager
import app.common.AppConstants
import app.graphql.BaseBindingActivity2
import app.graphql.BuyerOrderDetailQuery
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MyOrdersActive
import com.prilaria.chat.ChatHelper
import com.prilaria.chat.bonus.CourierBonusBottomSheet.BonusListener
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet.RejectListener
import com.prilaria.utils.AppUtils

/**
 * Order details screen for the buyer, reacting to bonus and reject sheets and to broadcast intent
 * actions.
 */
class BuyerOrderDetailsActivity : BaseBindingActivity2<BuyerOrderDetailBinding>(), BonusListener,
    RejectListener {

    companion object {
        fun lastOrderIntent(context: Context?, item: LastOrderBean): Intent {
            return Intent(context, BuyerOrderDetailsActivity::class.java).apply {
                // orderId is converted to a string so every intent carries the order id under the
                // same key as a String.
                putExtra(AppConstants.orderIdKey, item.orderId.toString())
                putExtra(AppConstants.shopNameKey, item.shop?.vName ?: "")
                putExtra(AppConstants.lastOrderBeanKey, item)
            }
        }

        fun activeOrderIntent(
            context: Context?,
            item: MyOrdersActive,
            itemPosition: Int
        ): Intent {
            return Intent(context, BuyerOrderDetailsActivity::class.java).apply {
                putExtra(AppConstants.orderIdKey, item.iOrderId)
                putExtra(AppConstants.shopNameKey, item.vShopName)
                putExtra(AppConstants.itemPositionKey, itemPosition)
                // unread is narrowed with toInt so the extra is stored as an Int.
                putExtra(AppConstants.unreadCountKey, item.unread.toInt())
            }
        }

        fun orderIntent(context: Context?, orderId: String): Intent {
            return Intent(context, BuyerOrderDetailsActivity::class.java).apply {
                putExtra(AppConstants.orderIdKey, orderId)
            }
        }
    }

    private lateinit var bonusAndCourierDetail: BuyerCourierPanel
    private lateinit var orderDetail: BuyerOrderDetailQuery.Data2
    private var isOrderRefreshing: Boolean = false
    private var chatManager: ChatHelper? = null
    private lateinit var orderPaymentManager: OrderPaymentManager
    private lateinit var buyerOfferAcceptManagerNew: BuyerOfferAcceptManager

    override fun onResume() {
        super.onResume()
        if (isOrderRefreshing) {
            // orderDetail is lateinit, so reading it before the first load would throw; without it
            // a full reload is the only option.
            if (::orderDetail.isInitialized) {
                val unreadCount =
                    orderDetail.order?.details?.messages?.courierUnreadCount ?: 0
                // With unread courier messages only the chat is refetched and unread handling
                // runs; otherwise the whole order is reloaded.
                if (unreadCount > 0) {
                    chatManager?.fetchOrderMessages(currentOrderId())
                    utils.handleUnreadMessages(currentOrderId())
                } else {
                    buyerOrderViewModel().loadOrderDetails(true)
                }
            } else {
                buyerOrderViewModel().loadOrderDetails(true)
            }
        }
        AppConstants.isResumed = true
    }

    override fun onBonusSent() {
        bonusAndCourierDetail.updateBonusState()
        bonusAndCourierDetail.dismissBonusSheet()
        buyerOrderViewModel().loadOrderDetails(true)
        // The offer-accept panel mirrors the bonus state only when its root is shown.
        if (buyerOfferAcceptManagerNew.isRootShown()) {
            buyerOfferAcceptManagerNew.updateBonusVisibility(true)
            buyerOfferAcceptManagerNew.dismissCourierBonusSheet()
        }
    }

    override fun onNewIntent2(intent: Intent) {

        // A null action ends handling at once; unknown actions fall through and do nothing.
        when (intent.action ?: return) {
            "refresh_chat_screen" -> {
                buyerOrderViewModel().loadOrderDetails(true)
            }

            "broadcast_chatstatus" -> {
                chatManager?.handleTypingStatus(intent)
            }

            "Message_got" -> {
                // A reload is needed only while the chat button is hidden, or before any order
                // data exists, so the chat can appear; the message is handed to the chat either
                // way.
                if (::orderDetail.isInitialized) {
                    if (orderDetail.order?.details?.messages?.showChatButton == false) {
                        buyerOrderViewModel().loadOrderDetails(true)
                    }
                } else {
                    buyerOrderViewModel().loadOrderDetails(true)
                }
                chatManager?.handleIncomingMessage(intent.extras)
            }

            "refresh_chat_list" -> {
                buyerOrderViewModel().loadOrderDetails(true)
            }

            "bill_issued" -> {
                buyerOrderViewModel().loadOrderDetails(true)
            }

            "seen_msg" -> {
                chatManager?.markAllRead()
            }

            "recipt_got" -> {
                chatManager?.markAllRead()
            }

            "broadcast_internet_on_off" -> {
                // Payment is only aborted when the network is back, a payment is marked in
                // progress and this screen is running; any failed check leaves the payment state
                // untouched.
                if (!utils.isNetworkAvailable()) return
                if (!OrderPaymentManager.isPaymentInProgress ||
                    !AppUtils.isActivityRunning(this, BuyerOrderDetailsActivity::class.java)
                ) return
                orderPaymentManager.onPaymentAborted()
            }
        }
    }
}

package com.prilaria.bean

import app.adapter.OrderNavigationTarget
import android.os.Parcelable
import app.common.AppConstants
import app.common.Logger
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.TransactionStatus
import kotlinx.parcelize.Parcelize

/**
 * Model class for order payment details
 */

@Parcelize
data class OrderPaymentDetail(
    val orderId: String = "",
    val shopId: String = "",
    val enShopName: String = "",
    var paymentStatus: String = "",
    val isDigitalServiceOrder: Boolean = false,
    val serviceTypeId: Int = 0,
    val serviceTypeName: String = "",
    val mainCategoryId: Int = 0,
    val mainCategoryName: String = "",
    var screenType: OrderNavigationTarget = OrderNavigationTarget.CHECKOUT,
) : Parcelable {

    /**
     * Builds a new instance from the order query result; the receiver's own fields are not read,
     * so any instance can call it.
     */
    fun mapTo(orderDetail: BuyerOrderDetailQuery.Data, screenType: OrderNavigationTarget): OrderPaymentDetail {
        val paymentStatus: String = when (orderDetail.order?.details?.paymentInfo?.transactionStatus) {
            null -> ""
            TransactionStatus.PAID -> AppConstants.PaymentStatus.PAYMENT_STATUS_PAID
            TransactionStatus.INITIATED -> AppConstants.PaymentStatus.PAYMENT_STATUS_INITIATE
            TransactionStatus.PROCESSING -> AppConstants.PaymentStatus.PAYMENT_STATUS_PROCESSING
            TransactionStatus.REJECTED -> AppConstants.PaymentStatus.PAYMENT_STATUS_REJECTED
            else -> {
                // Statuses other than these four are logged at debug level and map to an empty
                // status, the same as a missing one.
                Logger.debug("OrderPaymentDetail::mapTo TransactionStatus::" + orderDetail.order?.details?.paymentInfo?.transactionStatus)
                ""
            }
        }

        // Missing order, details or shop values fall back to empty strings or 0 rather than null.
        val orderId: String = orderDetail.order?.id ?: ""
        val shopId: String = orderDetail.order?.details?.shop?.id ?: ""
        val enShopName: String = orderDetail.order?.details?.shop?.nameEn ?: ""
        // A missing order or details object counts as not a digital service order.
        val isDigitalServiceOrder: Boolean = orderDetail.order?.details?.isDigitalServiceOrder == true
        // A missing id gives 0; an id that is not a valid integer string makes toInt throw.
        val serviceTypeId: Int = orderDetail.order?.details?.shop?.analyticsData?.serviceType?.id?.toInt() ?: 0
        val serviceTypeName: String = orderDetail.order?.details?.shop?.analyticsData?.serviceType?.name ?: ""
        val mainCategoryId: Int = orderDetail.order?.details?.shop?.analyticsData?.mainCategory?.id?.toInt() ?: 0
        val mainCategoryName: String = orderDetail.order?.details?.shop?.analyticsData?.mainCategory?.name ?: ""
        return OrderPaymentDetail(
            orderId,
            shopId,
            enShopName,
            paymentStatus,
            isDigitalServiceOrder,
            serviceTypeId,
            serviceTypeName,
            mainCategoryId,
            mainCategoryName,
            screenType
        )
    }

    /**
     * Payment status always starts empty here, and service type and main category keep their
     * defaults of 0 and empty names.
     */
    fun mapTo(
        mOrderId: String?,
        mShopId: String?,
        mShopNameEn: String?,
        mIsDigitalServiceOrder: Boolean,
        screenType: OrderNavigationTarget
    ): OrderPaymentDetail {
        return OrderPaymentDetail(
            orderId = mOrderId ?: "",
            shopId = mShopId ?: "",
            enShopName = mShopNameEn ?: "",
            paymentStatus = "",
            isDigitalServiceOrder = mIsDigitalServiceOrder,
            screenType = screenType
        )
    }
}

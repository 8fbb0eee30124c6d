package com.prilaria.order.buyer.refund

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class representing the analytics payload for refund events.
 */
@Parcelize
internal data class RefundAnalyticsPayload(
    val screenName: String,
    val orderType: String?,
    val storeName: String,
    val storeId: String,
    val orderId: String,
    val refundChannel: String?,
    val refundToWalletOptional: Boolean
) : Parcelable

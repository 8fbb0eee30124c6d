/*
 * Describes one step of a buyer's order progress with its three state images, text, order state
 * and step state, and maps order-detail query results into steps or a single order state. Both
 * mapTo methods build fresh values and leave the receiver unchanged, and the Parcel constructor
 * reads fields back in writeToParcel's order.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import app.common.tryOrDefault
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.OrderStatus2

data class BuyerOrderStepInfo(
    var drawableCompleted: String = "",
    var drawableInProgress: String = "",
    var drawablePending: String = "",
    var title: String = "",
    var description: String = "",
    var orderStatus: BuyerOrderStatus = BuyerOrderStatus.SUBMITTED,
    var status: StepStatus = StepStatus.PENDING,
) : Parcelable {

    /**
     * Each !! throws if a string is missing, and valueOf throws on a name that no constant has.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        BuyerOrderStatus.valueOf(parcel.readString()!!),
        StepStatus.valueOf(parcel.readString()!!),
    )

    /**
     * Null query fields become empty strings, and the step state always starts as PENDING.
     */
    fun mapTo(orderPlacement: BuyerOrderDetailQuery.OrderPlacement): BuyerOrderStepInfo {
        return BuyerOrderStepInfo(
            orderPlacement.imgCompleted ?: "",
            orderPlacement.imgInProgress ?: "",
            orderPlacement.imgPending ?: "",
            orderPlacement.title ?: "",
            orderPlacement.description ?: "",
            tryOrDefault({
                // A null status is swapped for UNKNOWN__'s name so valueOf succeeds; a name such
                // as SHIPPED would make valueOf throw, and UNKNOWN__ is handed to tryOrDefault as
                // the fallback.
                BuyerOrderStatus.valueOf(orderPlacement.status ?: BuyerOrderStatus.UNKNOWN__.name)
            }, BuyerOrderStatus.UNKNOWN__),
            StepStatus.PENDING
        )
    }

    // Final order states win; otherwise the step status from the order details is used.
    fun mapTo(orderDetail: BuyerOrderDetailQuery.Data): BuyerOrderStatus =
        when (orderDetail.order?.status) {
            OrderStatus2.DELIVERED -> BuyerOrderStatus.DELIVERED
            OrderStatus2.CANCELED -> BuyerOrderStatus.CANCELED
            OrderStatus2.EXPIRED -> BuyerOrderStatus.EXPIRED
            else -> tryOrDefault({
                BuyerOrderStatus.valueOf(
                    orderDetail.order?.details?.buyerFlowStepStatus ?: BuyerOrderStatus.UNKNOWN__.name
                )
            }, BuyerOrderStatus.UNKNOWN__)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drawableCompleted)
        parcel.writeString(drawableInProgress)
        parcel.writeString(drawablePending)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(orderStatus.name)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyerOrderStepInfo> {
        override fun createFromParcel(parcel: Parcel): BuyerOrderStepInfo {
            return BuyerOrderStepInfo(parcel)
        }

        override fun newArray(size: Int): Array<BuyerOrderStepInfo?> {
            return arrayOfNulls(size)
        }
    }

}

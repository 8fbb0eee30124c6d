/*
 * Holds one order item's quantity and description as optional strings and carries them through an
 * Android Parcel so they can cross component boundaries.
 */
package com.prilaria.order.reorder

import android.os.Parcel
import android.os.Parcelable

/** Data class representing order items for reOrder functionality */
data class OrderItemBeanData(
    val qty: String? = null,
    val description: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemBeanData> = OrderItemBeanDataCreator()
    }

    class OrderItemBeanDataCreator : Parcelable.Creator<OrderItemBeanData> {
        /**
         * Reads the two strings in the same order writeToParcel writes them, so swapping either
         * side would put the quantity into the description.
         */
        override fun createFromParcel(parcel: Parcel): OrderItemBeanData =
            OrderItemBeanData(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<OrderItemBeanData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(qty)
        dest.writeString(description)
    }
}

/*
 * Packs the reorder input into an Android Parcel: an optional last-order bean, a rejection flag,
 * the screen name and type, and an optional order id. writeToParcel and the creator must agree
 * field for field, because a Parcel has no keys and is read back strictly in write order.
 */
package com.prilaria.order.reorder

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.bean.LastOrderBean

/** Data class representing reOrder input */
data class ReOrderBundleData(
    var lastOrderBean: LastOrderBean?,
    val isFromM4BRejections: Boolean = false,
    val screenName: String,
    val screenType: String,
    val lastOrderId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReOrderBundleData> = ReOrderBundleDataCreator()
    }

    class ReOrderBundleDataCreator : Parcelable.Creator<ReOrderBundleData> {
        override fun createFromParcel(parcel: Parcel): ReOrderBundleData {
            return ReOrderBundleData(
                parcel.readInt().takeIf { it != 0 }?.let {
                    LastOrderBean.CREATOR.createFromParcel(parcel) as LastOrderBean
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReOrderBundleData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a 1 marker before the bean's own fields, or only a 0 when there is no bean.
        lastOrderBean?.let { bean ->
            dest.writeInt(0x1)
            bean.writeToParcel(dest, flags)
        } ?: dest.writeInt(0x0)

        dest.writeInt(if (isFromM4BRejections) 0x1 else 0x0)
        dest.writeString(screenName)
        dest.writeString(screenType)
        dest.writeString(lastOrderId)
    }
}

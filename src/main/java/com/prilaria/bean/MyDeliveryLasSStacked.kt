/*
 * Holds a delivery summary with optional labels, an item count and a pickup address, which Gson
 * fills by the serialized names. It also travels between Android components through Parcel. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MyDeliveryLasSStacked(

    @SerializedName("labels")
    val labels: MyDeliveryLasSStackedLabels?,

    @SerializedName("items")
    val items: MyDeliveryLasSStackedItems?,

    @SerializedName("pickup_address")
    val pickupAddress: String?

) : Parcelable {
    /**
     * Each nested object comes after a presence int. A 0 gives null and reads nothing more for
     * that field, so the nested reads stay aligned.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MyDeliveryLasSStackedLabels.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MyDeliveryLasSStackedItems.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: null labels with present items writes 0, then 1 and the items' fields, then the
     * address.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (labels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            labels.writeToParcel(dest, flags)
        }
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            items.writeToParcel(dest, flags)
        }
        dest.writeString(pickupAddress)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyDeliveryLasSStacked> {
            override fun createFromParcel(parcel: Parcel) = MyDeliveryLasSStacked(parcel)

            override fun newArray(size: Int): Array<MyDeliveryLasSStacked?> = arrayOfNulls(size)
        }
    }
}

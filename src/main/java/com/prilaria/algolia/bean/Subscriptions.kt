/*
 * Holds one subscription's name, icon, id and free-delivery labels, mapped from JSON through Gson
 * field names and passed between Android components as a Parcelable. The Parcel is read back by
 * position, so writeToParcel and SubscriptionsCreator must keep the same field order. The nullable
 * id travels as a 0/1 flag that is followed by the value only when there is one.
 */
package com.prilaria.algolia.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subscriptions(
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("show_free_delivery")
    val showFreeDelivery: Boolean,
    @SerializedName("label_free_delivery_ar")
    val freeDeliveryLabelAr: String,
    @SerializedName("label_free_delivery_en")
    val freeDeliveryLabelEn: String
): Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(iconUrl)
        // Presence flag, followed by the value when there is one
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Booleans are stored as ints, and any nonzero int reads back as true.
        dest.writeInt(if (showFreeDelivery) 1 else 0)
        dest.writeString(freeDeliveryLabelAr)
        dest.writeString(freeDeliveryLabelEn)
    }

    class SubscriptionsCreator : Parcelable.Creator<Subscriptions> {
        override fun createFromParcel(parcel: Parcel): Subscriptions {
            return Subscriptions(
                name = parcel.readString(),
                iconUrl = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                showFreeDelivery = parcel.readInt() != 0,
                freeDeliveryLabelAr = parcel.readString()!!,
                freeDeliveryLabelEn = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Subscriptions?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscriptions> = SubscriptionsCreator()

    }
}

/*
 * Describes a shop entry from JSON: its id, logo and header URLs, a label stored as title, and a
 * flag for showing an item list; the four strings and the flag are parcelled in declaration order.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SendItService(
    @SerializedName("shop_id")
    val shopId: String?,
    @SerializedName("shop_logo_url")
    val shopLogoUrl: String?,
    @SerializedName("shop_header_url")
    val shopHeaderUrl: String?,
    @SerializedName("special_order_label")
    val title: String?,
    @SerializedName("show_item_list")
    val showItemList: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SendItService> {
        override fun createFromParcel(parcel: Parcel): SendItService {
            return SendItService(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SendItService?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shopId)
        dest.writeString(shopLogoUrl)
        dest.writeString(shopHeaderUrl)
        dest.writeString(title)
        // Parcel gets no boolean here, so the flag travels as an int: true is written as 1 and
        // false as 0, and createFromParcel reads any non-zero value back as true.
        dest.writeInt(if (showItemList) 1 else 0)
    }
}

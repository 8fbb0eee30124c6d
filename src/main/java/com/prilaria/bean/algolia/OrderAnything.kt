/*
 * Groups three nullable strings from JSON (shop id, service type and menu type) and parcels them
 * as three consecutive strings.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class OrderAnything(
    @SerializedName("shop_id")
    val shopId: String?,
    @SerializedName("service_type")
    val serviceType: String?,
    @SerializedName("menu_type")
    val menuType: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderAnything> {
        override fun createFromParcel(parcel: Parcel): OrderAnything {
            // The argument order must match writeToParcel exactly: all three fields are plain
            // strings, so a swap would not fail but would silently mix up shopId, serviceType and
            // menuType.
            return OrderAnything(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderAnything?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shopId)
        dest.writeString(serviceType)
        dest.writeString(menuType)
    }
}

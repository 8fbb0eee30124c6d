/*
 * Carries three Gold Bar text labels mapped by Gson from JSON. It parcels them as three strings,
 * written and read back in one fixed order, so writeToParcel and CREATOR.createFromParcel must
 * stay in step. Null labels pass through the parcel as null.
 */
package com.prilaria.shopmenu.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoldBarLabels(
    @SerializedName("add_more_label")
    val addMoreLabel: String? = null,

    @SerializedName("cashback_on_order")
    var cashbackOnOrder: String? = null,

    @SerializedName("cashback_unlock")
    val cashbackUnlock: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoldBarLabels> = object : Parcelable.Creator<GoldBarLabels> {
            override fun createFromParcel(parcel: android.os.Parcel) = GoldBarLabels(
                addMoreLabel = parcel.readString(),
                cashbackOnOrder = parcel.readString(),
                cashbackUnlock = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<GoldBarLabels?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Keep this order identical to createFromParcel: addMoreLabel, cashbackOnOrder,
     * cashbackUnlock.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(addMoreLabel)
        dest.writeString(cashbackOnOrder)
        dest.writeString(cashbackUnlock)
    }
}

/*
 * Holds two optional label strings parsed by Gson and moves them through Parcel in a fixed order:
 * the dropoffs title first, then the order description.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MyDeliveryLasSStackedLabels (

    @SerializedName("multiple_dropoffs_title")
    val multipleDropoffsTitle: String?,

    @SerializedName("order_description")
    val orderDescription: String?

) : Parcelable {
    /**
     * Parcel's readString and writeString carry null themselves, so unlike the other nullable
     * fields here no presence flag is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(multipleDropoffsTitle)
        dest.writeString(orderDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyDeliveryLasSStackedLabels> {
            override fun createFromParcel(parcel: Parcel) = MyDeliveryLasSStackedLabels(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MyDeliveryLasSStackedLabels>(size)
        }
    }
}

/*
 * Holds a promotion amount with an optional message. Gson fills it from JSON, and it moves between
 * Android components as a Parcelable. writeToParcel and CREATOR must keep the same field order.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable


data class PromotionBalance(

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("message")
    val message: String?

) : Parcelable {

    /**
     * Writes amount then message, and createFromParcel reads them back in exactly that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(message)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionBalance> = object : Parcelable.Creator<PromotionBalance> {
            override fun createFromParcel(parcel: Parcel) = PromotionBalance(
                parcel.readDouble(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PromotionBalance>(size)
        }
    }
}

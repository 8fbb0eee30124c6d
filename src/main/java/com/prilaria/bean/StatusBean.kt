/*
 * Carries a status's label, color and icon, mapped from JSON keys by Gson and passed between
 * Android components as a Parcelable; each field may be null.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StatusBean(
    @SerializedName("label") var label: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("icon") var icon: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StatusBean> {
        override fun createFromParcel(parcel: Parcel): StatusBean {
            // Reads the three strings in the same order writeToParcel writes them; reordering
            // either side swaps the fields.
            return StatusBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StatusBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(color)
        dest.writeString(icon)

    }

    override fun describeContents(): Int {
        return 0
    }
}

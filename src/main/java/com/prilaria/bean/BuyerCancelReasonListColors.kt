/*
 * Pairs an optional selected and deselected color value, named for JSON by SerializedName, returns
 * one by selection state, and passes through an Android Parcel as a presence flag followed by each
 * value that is present.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class BuyerCancelReasonListColors(
    @SerializedName("selected_color")
    val selectedColor: Int? = 0,
    @SerializedName("deselected_color")
    val deselectedColor: Int? = 0
) : Parcelable {
    /**
     * Reads each field as a flag and then, only when the flag is nonzero, the value, in the same
     * order writeToParcel uses; a null selected and a deselected 5 arrive as 0, 1, 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null }
    )

    fun getColor(isSelected: Boolean): Int? {
        return if (isSelected) selectedColor else deselectedColor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectedColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(selectedColor)
        } else {
            parcel.writeInt(0)
        }
        if (deselectedColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(deselectedColor)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyerCancelReasonListColors> {
        override fun createFromParcel(parcel: Parcel): BuyerCancelReasonListColors {
            return BuyerCancelReasonListColors(parcel)
        }

        override fun newArray(size: Int): Array<BuyerCancelReasonListColors?> {
            return arrayOfNulls(size)
        }
    }

}

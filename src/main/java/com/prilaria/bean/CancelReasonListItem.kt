/*
 * A two-string label, a text and an optional colour, read from JSON by Gson and flattened to a
 * Parcel. The nested Creator reads the two strings back in write order, and the CREATOR field
 * exposes it to Android.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class CancelReasonListItem(
    @SerializedName("label")
    val label : String?=null,
    @SerializedName("label_color")
    val labelColor : String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // label is written before labelColor, and createFromParcel reads them in that order, so
        // changing the order on only one side swaps the two values.
        dest.writeString(label);
        dest.writeString(labelColor)
    }
    class Creator : Parcelable.Creator<CancelReasonListItem> {
        public override fun createFromParcel(parcel: Parcel): CancelReasonListItem {
            val label =parcel.readString()
            val labelColor =parcel.readString()
            return CancelReasonListItem(label,labelColor)
        }
        public override fun newArray(i: Int): Array<CancelReasonListItem?> {
            return arrayOfNulls(i)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReasonListItem> = Creator()
    }
}

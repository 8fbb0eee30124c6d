/*
 * Holds four optional opening-hours label strings, which Gson reads from the annotated keys, and
 * passes them between Android components as a Parcelable; any label missing from the source stays
 * null.
 */
package com.prilaria.bean.algolia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OpenHourLabels(
    @SerializedName("opens_at") val opensAt: String? = null,
    @SerializedName("opens_tomorrow_at") val opensTomorrowAt: String? = null,
    @SerializedName("closed_opens_at") val closedOpensAt: String? = null,
    @SerializedName("closed") val closed: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenHourLabels> = object : Parcelable.Creator<OpenHourLabels> {
            override fun createFromParcel(source: Parcel): OpenHourLabels {
                // Reads the four strings in the order writeToParcel writes them, so reordering
                // either side swaps the labels; a null that was written is read back as null.
                return OpenHourLabels(source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<OpenHourLabels?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(opensAt)
        dest.writeString(opensTomorrowAt)
        dest.writeString(closedOpensAt)
        dest.writeString(closed)
    }
}

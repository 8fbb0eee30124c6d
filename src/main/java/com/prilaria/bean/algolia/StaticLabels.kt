/*
 * Wraps optional opening-hours labels so they can cross a Parcel, writing an int flag and then, if
 * the labels are present, the nested object's own data.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StaticLabels(
    @field:SerializedName("opening_hours")
    val openingHours: OpenHourLabels? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and nothing follows. createFromParcel reads this flag first to decide
        // whether to call OpenHourLabels.CREATOR.
        if (openingHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            openingHours.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StaticLabels> {
        override fun createFromParcel(parcel: Parcel): StaticLabels {
            return StaticLabels(
                if (parcel.readInt() == 0) null else OpenHourLabels.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<StaticLabels?> {
            return arrayOfNulls(size)
        }
    }
}

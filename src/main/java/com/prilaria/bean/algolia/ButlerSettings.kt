/*
 * Holds one integer that Gson reads from the JSON key service_type_id, and parcels it as a single
 * int so it can be passed between Android components.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ButlerSettings(
    @SerializedName("service_type_id")
    val serviceTypeId: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ButlerSettings> {
        /**
         * Reads back the single int that writeToParcel wrote, so the two methods must change
         * together.
         */
        override fun createFromParcel(parcel: Parcel): ButlerSettings {
            return ButlerSettings(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ButlerSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(serviceTypeId)
    }
}

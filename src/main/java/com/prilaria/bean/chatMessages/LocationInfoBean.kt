/*
 * Holds a latitude and longitude pair read from JSON under either a full or a short key. The
 * fields behind it are nullable, so a missing coordinate stays null through a parcel round trip,
 * and only the public getters turn it into 0.0. createFromParcel must read each coordinate as a
 * presence flag followed by its value, in the order writeToParcel writes them.
 */
package com.prilaria.bean.chatMessages


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Gson reads "latitude" or "lat" into the first field and "longitude" or "lng" into the second,
 * but writes only the first name of each pair.
 */
data class LocationInfoBean(
    @SerializedName(value = "latitude", alternate = ["lat"])
    private var latitude_: Double? = 0.0,
    @SerializedName(value = "longitude", alternate = ["lng"])
    private var longitude_: Double? = 0.0
) : Parcelable, Serializable {

    // Missing coordinates read as 0.0
    var latitude: Double
        get() = latitude_ ?: 0.0
        set(value) {
            // After a set the field is no longer null, so the next parcel write stores flag 1 and
            // then the number.
            latitude_ = value
        }

    var longitude: Double
        get() = longitude_ ?: 0.0
        set(value) {
            longitude_ = value
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a presence flag (0 = null, 1 = present)
        val latitude = latitude_
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        val longitude = longitude_
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfoBean> {
        override fun createFromParcel(parcel: Parcel): LocationInfoBean {
            // For a null latitude and a longitude of 12.5 the parcel holds 0, 1, 12.5, which reads
            // back as null and 12.5, so the getters return 0.0 and 12.5.
            return LocationInfoBean(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<LocationInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}

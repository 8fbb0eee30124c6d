/*
 * A coordinate pair that can be parcelled and converted into either Google or Huawei map
 * coordinates.
 */
package com.prilaria.utils.location

import android.location.Location
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    fun toGoogleLatLng() = com.google.android.gms.maps.model.LatLng(latitude, longitude)
    fun toHuaweiLatLng() = com.huawei.hms.maps.model.LatLng(latitude, longitude)

    /**
     * Valid only when neither coordinate is exactly zero, so (0.0, 5.2) is rejected.
     */
    fun isValid(): Boolean {
        return latitude != 0.0 && longitude != 0.0
    }

    /**
     * Declared outside the constructor, so it is left out of equals, copy and the parcel.
     */
    var note: String = ""

    companion object {
        @JvmStatic
        fun fromLocation(location: Location): LatLng {
            return LatLng(location.latitude, location.longitude)
        }
    }
}

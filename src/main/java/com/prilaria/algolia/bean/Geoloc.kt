package com.prilaria.algolia.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A point of a search hit (Algolia's `_geoloc` / `matchedGeoLocation`): latitude, longitude and,
 * for a matched location, its distance from the query point in metres.
 */
@Serializable
data class Geoloc(
    val lat: Double? = null,
    val lng: Double? = null,
    val distance: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(lat)
        dest.writeValue(lng)
        dest.writeValue(distance)
    }

    companion object CREATOR : Parcelable.Creator<Geoloc> {
        override fun createFromParcel(parcel: Parcel) = Geoloc(
            lat = parcel.readValue(Double::class.java.classLoader) as Double?,
            lng = parcel.readValue(Double::class.java.classLoader) as Double?,
            distance = parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<Geoloc>(size)
    }
}

/*
 * Holds a latitude/longitude pair as Floats and parcels it as two floats, latitude first, which
 * the private constructor reads back in the same order.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class ApiBasedSearchPoint(
    val latitude: Float,
    val longitude: Float,
) : Parcelable {
  private constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeFloat(latitude)
    parcel.writeFloat(longitude)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApiBasedSearchPoint> = object : Parcelable.Creator<ApiBasedSearchPoint> {
      override fun createFromParcel(parcel: Parcel) = ApiBasedSearchPoint(parcel)

      override fun newArray(size: Int): Array<ApiBasedSearchPoint?> = arrayOfNulls(size)
    }
  }
}

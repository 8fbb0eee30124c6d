/*
 * Carries search result metadata across Android components as a Parcelable: a query id, page and
 * hit counts, and nested facet counts. Each nullable number or map is written as a 0/1 presence
 * int before its value. The private constructor used by CREATOR reads the same sequence back, so
 * the two must stay in step. Facets are flattened as the outer size, then for each key its name,
 * its inner size and its name/count pairs.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class ApiBasedSearchInfo(
    val queryID: String? = null,
    val nbPages: Int? = null,
    val nbHits: Int? = null,
    val facets: Map<String, Map<String, Int>>? = null,
) : Parcelable {
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      if (parcel.readInt() != 0) parcel.readInt() else null,
      if (parcel.readInt() != 0) parcel.readInt() else null,
      if (parcel.readInt() != 0) {
        val mapSize = parcel.readInt()
        // LinkedHashMap keeps the keys in the order they were written.
        LinkedHashMap<String, Map<String, Int>>(mapSize).apply {
          repeat(mapSize) {
            val key = parcel.readString()!!
            val nestedSize = parcel.readInt()
            put(
                key,
                LinkedHashMap<String, Int>(nestedSize).apply {
                  repeat(nestedSize) {
                    put(parcel.readString()!!, parcel.readInt())
                  }
                }
            )
          }
        }
      } else {
        null
      }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(queryID)

    if (nbPages == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(nbPages)
    }

    if (nbHits == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(nbHits)
    }

    if (facets == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(facets.size)
      // For example, {color:{red:3}} is written as 1, 1, "color", 1, "red", 3.
      facets.forEach { (key, value) ->
        parcel.writeString(key)
        parcel.writeInt(value.size)
        value.forEach { (nestedKey, nestedValue) ->
          parcel.writeString(nestedKey)
          parcel.writeInt(nestedValue)
        }
      }
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApiBasedSearchInfo> = object : Parcelable.Creator<ApiBasedSearchInfo> {
      override fun createFromParcel(parcel: Parcel) = ApiBasedSearchInfo(parcel)

      override fun newArray(size: Int): Array<ApiBasedSearchInfo?> = arrayOfNulls(size)
    }
  }
}

/*
 * Holds the settings of one Algolia index query and lets Android pass them between components as a
 * Parcelable. writeToParcel writes every field in declaration order. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must be
 * changed together. Booleans travel as 0/1 ints, and the optional list is preceded by a presence
 * flag.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class ApiBasedAlgoliaIndex(
    val indexName: String,
    val distinct: Int,
    val aroundRadius: String,
    val aroundPrecision: Int,
    val hitsPerPage: Int,
    val analytics: Boolean,
    val clickAnalytics: Boolean,
    val getRankingInfo: Boolean,
    var queryFilters: String? = null,
    val optionalFilters: List<List<String>>? = null,
) : Parcelable {
  /**
   * Reads values strictly in the order writeToParcel wrote them; reordering either side shifts
   * every later field.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readString(),
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        ArrayList<List<String>>(size).apply {
          repeat(size) {
            add(parcel.createStringArrayList()!!)
          }
        }
      } else {
        null
      }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(indexName)
    parcel.writeInt(distinct)
    parcel.writeString(aroundRadius)
    parcel.writeInt(aroundPrecision)
    parcel.writeInt(hitsPerPage)
    parcel.writeInt(if (analytics) 1 else 0)
    parcel.writeInt(if (clickAnalytics) 1 else 0)
    parcel.writeInt(if (getRankingInfo) 1 else 0)
    parcel.writeString(queryFilters)

    // Writing 0 for null lets the reader tell null apart from an empty list, which is written as 1
    // followed by size 0.
    if (optionalFilters == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // For example, [[a],[b,c]] is written as 1, then 2, then two string lists.
      parcel.writeInt(optionalFilters.size)
      optionalFilters.forEach { filter ->
        parcel.writeStringList(filter)
      }
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApiBasedAlgoliaIndex> = object : Parcelable.Creator<ApiBasedAlgoliaIndex> {
      override fun createFromParcel(parcel: Parcel) = ApiBasedAlgoliaIndex(parcel)

      override fun newArray(size: Int): Array<ApiBasedAlgoliaIndex?> = arrayOfNulls(size)
    }
  }
}

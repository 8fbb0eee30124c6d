/*
 * Carries one search query with an optional location, filter strings, nested optional filter
 * groups, facet names and paging, and parcels it by hand. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order, because a Parcel stores no field
 * names.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class ApiBasedSearchRequest(
    val query: String = "",
    val centerLocationPoint: ApiBasedSearchPoint? = null,
    val filters: String? = null,
    val optionalFilters: List<List<String>> = listOf(),
    val facets: List<String>? = null,
    val page: Int = 0,
    val perPage: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        // Nullable values are preceded by a marker: 0 when absent, 1 when present
        if (centerLocationPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            centerLocationPoint.writeToParcel(dest, flags)
        }
        dest.writeString(filters)
        // optionalFilters is written as its group count followed by each inner list, so an empty
        // list writes only 0.
        dest.writeInt(optionalFilters.size)
        optionalFilters.forEach {
            dest.writeStringList(it)
        }
        dest.writeStringList(facets)
        dest.writeInt(page)
        // For example, a perPage of 20 writes 1 then 20, while null writes only 0.
        if (perPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(perPage)
        }
    }

    class Creator : Parcelable.Creator<ApiBasedSearchRequest> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ApiBasedSearchRequest(
            query = parcel.readString()!!,
            centerLocationPoint = if (parcel.readInt() == 0) null
            else ApiBasedSearchPoint.CREATOR.createFromParcel(parcel),
            filters = parcel.readString(),
            optionalFilters = MutableList(parcel.readInt()) {
                // Runs once for each group counted above; the cast to List<List<String>> is
                // unchecked.
                parcel.createStringArrayList()
            } as List<List<String>>,
            facets = parcel.createStringArrayList(),
            page = parcel.readInt(),
            perPage = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ApiBasedSearchRequest?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiBasedSearchRequest> = Creator()
    }
}

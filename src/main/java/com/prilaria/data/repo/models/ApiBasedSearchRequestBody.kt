/*
 * Pairs a search index with one search request and parcels the two back to back, index first, by
 * delegating to each part's own writeToParcel and CREATOR.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class ApiBasedSearchRequestBody(
    val index: ApiBasedAlgoliaIndex,
    val request: ApiBasedSearchRequest
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        index.writeToParcel(dest, flags)
        request.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ApiBasedSearchRequestBody> {
        /**
         * Reads must follow the order writeToParcel used: index, then request.
         */
        override fun createFromParcel(parcel: Parcel) = ApiBasedSearchRequestBody(
            index = ApiBasedAlgoliaIndex.CREATOR.createFromParcel(parcel),
            request = ApiBasedSearchRequest.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ApiBasedSearchRequestBody?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiBasedSearchRequestBody> = Creator()
    }

}

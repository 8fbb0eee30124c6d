/*
 * Groups bookmarked places into pickup, dropoff and delivery lists, read from JSON via Gson and
 * passed as a Parcelable.
 */
package com.prilaria.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookmarkMainBean(
    @SerializedName("pickup")
    var pickup: List<BookmarkPlaceBean>? = null,
    @SerializedName("dropoff")
    var dropoff: List<BookmarkPlaceBean>? = null,
    @SerializedName("delivery")
    var delivery: List<BookmarkPlaceBean>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    fun getDestinationBookmark(): List<BookmarkPlaceBean>? {
        // The first non-null list wins, dropoff then delivery then pickup, so an empty dropoff
        // list still beats a non-empty delivery list.
        return dropoff ?: delivery ?: pickup
    }
}

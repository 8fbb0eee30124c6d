package com.prilaria.algolia.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Ranking info of a search hit.
 * @property matchedGeoLocation Geographic location matched by the search, or null.
 */
@Serializable
@Parcelize
data class RankingInfo(
    @SerializedName("matchedGeoLocation")
    val matchedGeoLocation: com.prilaria.algolia.bean.Geoloc? = null
) : Parcelable

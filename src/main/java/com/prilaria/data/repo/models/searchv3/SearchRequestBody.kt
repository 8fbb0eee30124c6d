package com.prilaria.data.repo.models.searchv3

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the wire key, so renaming a property leaves the payload unchanged, for
 * example additionInfo is still sent as "additionalInfo".
 */
data class SearchRequestBody(
    @SerializedName("source")
    val source: String,
    @SerializedName("centerLocationPoint")
    val locationPoint: LocationPoint? = null,
    @SerializedName("query")
    val searchQueryText: String? = null,
    @SerializedName("pagingMetaData")
    val pagingData: PagingData = PagingData(0),
    @SerializedName("clientInfo")
    val clientInfo: ClientInfo? = null,
    @SerializedName("additionalInfo")
    val additionInfo: SearchAdditionalInfo? = null
)

package com.prilaria.data.repo.models.searchv3

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each JsonField gives the wire key, so renaming a property leaves the payload unchanged, for
 * example additionInfo is still sent as "additionalInfo".
 */
data class SearchRequestBody(
    @JsonField("source")
    val source: String,
    @JsonField("centerLocationPoint")
    val locationPoint: LocationPoint? = null,
    @JsonField("query")
    val searchQueryText: String? = null,
    @JsonField("pagingMetaData")
    val pagingData: PagingData = PagingData(0),
    @JsonField("clientInfo")
    val clientInfo: ClientInfo? = null,
    @JsonField("additionalInfo")
    val additionInfo: SearchAdditionalInfo? = null
)

package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Title, description and suggestion bills are all non-null in the response.
 */
data class ButlerInitResponse(
    @field:JsonField("title") val title: String,
    @field:JsonField("description") val description: String,
    @field:JsonField("suggestion_bills") val suggestionBills: List<SuggestionBillDto>
)

package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Reports which AI suggestion was picked; itemRank is its position in the suggestion list.
 */
data class AiSuggestionSelectedDto(
    @JsonField("message") val message: String,
    @JsonField("item_rank") val itemRank: Int,
)

package com.prilaria.butler.data.api.model

import json.JsonField

/**
 * Reports which AI suggestion was picked; itemRank is its position in the suggestion list.
 */
data class AiSuggestionSelectedDto(
    @JsonField("message") val message: String,
    @JsonField("item_rank") val itemRank: Int,
)

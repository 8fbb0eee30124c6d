/*
 * Payload naming a chosen AI suggestion's message and its rank.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class AiSuggestionSelectedDto(
    @SerializedName("message") val message: String,
    @SerializedName("item_rank") val itemRank: Int,
)

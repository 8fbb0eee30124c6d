package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are non-null, unlike the nullable fields in other DTOs here, so each key is
 * expected to be present.
 */
data class SuggestionBillDto(
    @JsonField("title")
    val title: String,
    @JsonField("prompt_value")
    val promptValue: String,
    @JsonField("icon_url")
    val iconUrl: String
)

/*
 * Describes a bill suggestion: its title, prompt value and icon URL, each mapped from a snake_case
 * JSON key.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class SuggestionBillDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("prompt_value")
    val promptValue: String,
    @SerializedName("icon_url")
    val iconUrl: String
)

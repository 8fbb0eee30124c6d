package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are snake_case, such as prompt_value and is_primary, and are mapped by SerializedName
 * to the camelCase properties.
 */
data class SuggestionChipDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("prompt_value")
    val promptValue: String,
    @SerializedName("is_primary")
    val isPrimary: Boolean
)

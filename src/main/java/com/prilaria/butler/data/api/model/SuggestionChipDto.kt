package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON keys are snake_case, such as prompt_value and is_primary, and are mapped by JsonField
 * to the camelCase properties.
 */
data class SuggestionChipDto(
    @JsonField("title")
    val title: String,
    @JsonField("prompt_value")
    val promptValue: String,
    @JsonField("is_primary")
    val isPrimary: Boolean
)

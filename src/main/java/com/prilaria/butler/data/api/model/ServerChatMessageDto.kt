package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Suggestions is nullable, so a message may arrive with no chips, and callers must handle null
 * separately from an empty list.
 */
data class ServerChatMessageDto(
    @JsonField("message")
    val message: String,
    @JsonField("suggestions")
    val suggestions: List<SuggestionChipDto>?
)

/*
 * Holds a chat reply: the message text plus a nullable list of suggestion chips.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ServerChatMessageDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("suggestions")
    val suggestions: List<SuggestionChipDto>?
)

package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Ends the chat session with this id on the server.
 */
data class ButlerEndSessionRequest(
    @JsonField("session_id")
    val sessionId: String,
)

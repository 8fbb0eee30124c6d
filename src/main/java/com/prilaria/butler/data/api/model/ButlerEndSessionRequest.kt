/*
 * Request body that ends the chat session with the given id.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ButlerEndSessionRequest(
    @SerializedName("session_id")
    val sessionId: String,
)

package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Message defaults to null, so a body without "message" still builds and callers must check for
 * null.
 */
data class StatusMessageDto(
    @JsonField("message")
    val message: String? = null,
)

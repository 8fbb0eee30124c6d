/*
 * Wraps an optional message text, which stays null when not set.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class StatusMessageDto(
    @SerializedName("message")
    val message: String? = null,
)

/*
 * Gson model for an error body: numeric code plus message text.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ErrorMessageDto(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
)

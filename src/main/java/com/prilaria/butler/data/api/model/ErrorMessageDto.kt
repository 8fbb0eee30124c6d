package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Code and message are non-nullable, so both must be present when parsing.
 */
data class ErrorMessageDto(
    @c_2("code") val code: Int,
    @c_2("message") val message: String,
)

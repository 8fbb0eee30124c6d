package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "version" is bound through SerializedName, so renaming the property does not change the
 * wire name.
 */
data class RestoreOrderDto(
    @SerializedName("version")
    val version: String
)

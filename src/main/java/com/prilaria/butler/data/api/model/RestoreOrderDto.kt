package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON key "version" is bound through JsonField, so renaming the property does not change the
 * wire name.
 */
data class RestoreOrderDto(
    @JsonField("version")
    val version: String
)

package com.prilaria.butler.data.api.model

import json.JsonField

/**
 * The JSON key "version" is bound through JsonField, so renaming the property does not change the
 * wire name.
 */
data class RestoreOrderDto(
    @JsonField("version")
    val version: String
)

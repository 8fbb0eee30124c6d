package com.prilaria.bean

import json.JsonField
import java.io.Serializable

/**
 * Serializable rather than Parcelable; both fields may be null when absent from the JSON.
 */
data class Tooltip(
    @JsonField("value") val value: String?,
    @JsonField("visible") val visible: Boolean?
): Serializable

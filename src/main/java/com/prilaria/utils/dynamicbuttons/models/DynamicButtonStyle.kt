package com.prilaria.utils.dynamicbuttons.models

import com.google.gson.annotations.SerializedName

/**
 * Visual styles a button can take, read from JSON as primary, secondary or text.
 */
enum class DynamicButtonStyle {
    @SerializedName("primary")
    PRIMARY,

    @SerializedName("secondary")
    SECONDARY,

    @SerializedName("text")
    TEXT
}

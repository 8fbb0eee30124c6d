package com.prilaria.utils.dynamicbuttons.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each constant maps to the lowercase JSON string named in its annotation.
 */
enum class DynamicButtonStyle {
    @JsonField("primary")
    PRIMARY,

    @JsonField("secondary")
    SECONDARY,

    @JsonField("text")
    TEXT
}

package com.prilaria.utils.dynamicbuttons.models

import serialization.JsonField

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

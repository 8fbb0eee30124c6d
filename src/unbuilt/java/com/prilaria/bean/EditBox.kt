package com.prilaria.bean

import ij.c_2

/**
 * All colors stay null when absent, so each key can be omitted independently in the payload.
 */
data class EditBox(
    @c_2("label_color") val labelColor : String? = null,
    @c_2("hint_color") val hintColor : String? = null,
    @c_2("background_color") val backgroundColor : String? = null
)

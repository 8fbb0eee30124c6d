package com.prilaria.bean

import ij.c_2
import java.io.Serializable

/**
 * visible defaults to false, so a label missing that key stays hidden.
 */
data class Label(
        @c_2("label") val label: String = "",
        @c_2("label_color") val labelColor: String = "",
        @c_2("visible") val visible: Boolean = false

) : Serializable

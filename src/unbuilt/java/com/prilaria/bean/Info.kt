package com.prilaria.bean

import ij.c_2
import java.io.Serializable

/**
 * highlight has no default and stays nullable; absent means null, not an empty list.
 */
data class Info(
        @c_2("highlight") val highlight: List<String>?,
        @c_2("label_color") val labelColor: String = "",
        @c_2("label") val label: String = ""
) : Serializable

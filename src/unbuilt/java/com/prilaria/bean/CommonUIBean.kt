package com.prilaria.bean

import ij.c_2
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Every field defaults to null, so a payload missing any key still builds; bgColor holds a list of
 * color strings rather than one.
 */
@KSerializable
data class CommonUIBean(
    @c_2("text")
    val text: String? = null,

    @c_2("color")
    val color: String? = null,

    @c_2("icon")
    val icon: String? = null,

    @c_2("bg_color")
    val bgColor: List<String>? = null,
) : Serializable

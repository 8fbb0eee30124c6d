package com.prilaria.bean

import ij.c_2

/**
 * Both variants are optional, so a payload with neither key yields an instance with both fields
 * null.
 */
data class PredefinedOfferContent(
    @c_2("predefine")
    val predefine: OfferContent? = null,
    @c_2("other")
    val other: OfferContent? = null,
)

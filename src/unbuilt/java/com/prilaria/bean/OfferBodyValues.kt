package com.prilaria.bean

import ij.c_2
import java.io.Serializable

/**
 * values, instruction and currency may each be null when the key is absent.
 */
data class OfferBodyValues(
    @c_2("values") val values: ArrayList<OfferBodyValuesBean>? = null,
    @c_2("instruction") val instruction: String? = null,
    @c_2("currency") val currency: String? = null
) : Serializable

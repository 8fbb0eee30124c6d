package com.prilaria.bean.map

import ij.c_2

/**
 * Every field defaults to null, so absent JSON keys leave properties null.
 */
data class GeocodeApiResponse(
    @c_2("status")
    val status: String? = null,

    @c_2("results")
    val results: List<Result>? = null,

    @c_2("error_message")
    val errorMessage: String? = null
)

package com.prilaria.bean.map

import ij.c_2

/**
 * geometry stays null when the JSON carries no "geometry" key.
 */
data class Result(
    @c_2("geometry")
    val geometry: Geometry? = null
)

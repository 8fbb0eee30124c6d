package com.prilaria.bean.map

import com.prilaria.bean.chatMessages.LocationInfoBean

import ij.c_2

/**
 * location stays null when the JSON carries no "location" key.
 */
data class Geometry(
    @c_2("location")
    val location: LocationInfoBean? = null
)

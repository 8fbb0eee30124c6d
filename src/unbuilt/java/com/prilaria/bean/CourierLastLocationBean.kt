package com.prilaria.bean

import android.os.Parcelable
import ij.c_2
import kotlinx.parcelize.Parcelize

/**
 * Both coordinates may be null, so callers must check each before treating this as a position.
 */
@Parcelize
data class CourierLastLocationBean(
    @c_2("latitude")
    var latitude: Double? = null,

    @c_2("longitude")
    var longitude: Double? = null
) : Parcelable

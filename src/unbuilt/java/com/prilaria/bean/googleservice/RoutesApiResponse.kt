package com.prilaria.bean.googleservice

import ij.c_2

/**
 * Both fields default to null, so a missing "routes" or "error" key in the JSON leaves that
 * property null rather than failing.
 */
data class RoutesApiResponse(
    @c_2("routes")
    val routes: List<Route>? = null,

    @c_2("error")
    val error: Error? = null
){
    data class Route(
        @c_2("polyline")
        val polyline: Polyline? = null,

        @c_2("distanceMeters")
        val distanceMeters: Int = 0,
    )

    /**
     * encodedPolyline has no default and is non-null, unlike every other field here.
     */
    data class Polyline(
        @c_2("encodedPolyline")
        val encodedPolyline: String
    )

    data class Error(
        @c_2("code")
        val code: Int = 0,

        @c_2("message")
        val message: String? = null,

        @c_2("status")
        val status: String? = null
    )

}

/*
 * Pairs an origin and a destination with the list of coordinates tracing the path.
 */
package com.prilaria.bean.googleservice

import com.prilaria.utils.location.LatLng

data class CourierRoute(
    val origin: LatLng,
    val destination: LatLng,
    val pathCoordinates: List<LatLng>
)

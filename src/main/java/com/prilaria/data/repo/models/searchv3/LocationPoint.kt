/*
 * Pairs a latitude and longitude, both Float, for a single point.
 */
package com.prilaria.data.repo.models.searchv3

data class LocationPoint(
    val latitude: Float,
    val longitude: Float
)

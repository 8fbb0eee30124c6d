package com.prilaria.bean.googleservice

import json.JsonField

/**
 * Mode, preference and quality are sent as plain strings, so a misspelled value fails only at the
 * service.
 */
data class RoutesApiRequest(
    @JsonField("origin")
    val origin: LocationPoint,
    
    @JsonField("destination")
    val destination: LocationPoint,
    
    @JsonField("travelMode")
    val travelMode: String = "DRIVE",
    
    @JsonField("routingPreference")
    val routingPreference: String = "TRAFFIC_UNAWARE",
    
    @JsonField("polylineQuality")
    val polylineQuality: String = "HIGH_QUALITY"
) {
    data class LocationPoint(
        @JsonField("location")
        val location: Location
    )
    
    data class Location(
        @JsonField("latLng")
        val latLng: LatLng
    )
    
    /**
     * Separate from the app's LatLng type so JSON field names stay tied to this request shape.
     */
    data class LatLng(
        @JsonField("latitude")
        val latitude: Double,
        
        @JsonField("longitude")
        val longitude: Double
    )
}

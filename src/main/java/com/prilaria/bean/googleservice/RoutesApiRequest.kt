/*
 * Shapes the JSON body of a route request, which Gson serialises with each endpoint nested as
 * location.latLng holding latitude and longitude.
 */
package com.prilaria.bean.googleservice



import com.google.gson.annotations.SerializedName
/**
 * The travel mode, routing preference and polyline quality strings have defaults, so only the two
 * endpoints must be given.
 */
data class RoutesApiRequest(
    @SerializedName("origin")
    val origin: LocationPoint,
    
    @SerializedName("destination")
    val destination: LocationPoint,
    
    @SerializedName("travelMode")
    val travelMode: String = "DRIVE",
    
    @SerializedName("routingPreference")
    val routingPreference: String = "TRAFFIC_UNAWARE",
    
    @SerializedName("polylineQuality")
    val polylineQuality: String = "HIGH_QUALITY"
) {
    data class LocationPoint(
        @SerializedName("location")
        val location: Location
    )
    
    data class Location(
        @SerializedName("latLng")
        val latLng: LatLng
    )
    
    /**
     * This type is separate from the com.prilaria.utils.location.LatLng that CourierRoute uses.
     */
    data class LatLng(
        @SerializedName("latitude")
        val latitude: Double,
        
        @SerializedName("longitude")
        val longitude: Double
    )
}

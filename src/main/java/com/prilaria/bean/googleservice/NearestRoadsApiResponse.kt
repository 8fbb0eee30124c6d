/*
 * Models the JSON reply of a road-snapping request for Gson, which yields either snapped points or
 * an error message; both top-level fields are nullable, so callers must check each one.
 */
package com.prilaria.bean.googleservice



import com.google.gson.annotations.SerializedName
data class NearestRoadsApiResponse(
    @SerializedName("snappedPoints")
    val snappedPoints: List<SnappedPoint>? = null,
    
    @SerializedName("error_message")
    val errorMessage: String? = null
) {
    /**
     * Gson leaves originalIndex and placeId null whenever a snapped point in the reply omits them.
     */
    data class SnappedPoint(
        @SerializedName("location")
        val location: Location,
        
        @SerializedName("originalIndex")
        val originalIndex: Int? = null,
        
        @SerializedName("placeId")
        val placeId: String? = null
    )

    data class Location(
        @SerializedName("latitude")
        val latitude: Double,
        
        @SerializedName("longitude")
        val longitude: Double
    )
}

package com.prilaria.bean.googleservice

import json.JsonField

/**
 * Either list may be null; a null snappedPoints with errorMessage set signals a failed call rather
 * than zero matches.
 */
data class NearestRoadsApiResponse(
    @JsonField("snappedPoints")
    val snappedPoints: List<SnappedPoint>? = null,
    
    @JsonField("error_message")
    val errorMessage: String? = null
) {
    /**
     * originalIndex is nullable, so points without it cannot be mapped back to an input
     * coordinate.
     */
    data class SnappedPoint(
        @JsonField("location")
        val location: Location,
        
        @JsonField("originalIndex")
        val originalIndex: Int? = null,
        
        @JsonField("placeId")
        val placeId: String? = null
    )

    data class Location(
        @JsonField("latitude")
        val latitude: Double,
        
        @JsonField("longitude")
        val longitude: Double
    )
}

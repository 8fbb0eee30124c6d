/*
 * Gson model of a routes reply: each route may carry an encoded polyline and a distance in meters,
 * while a failed call fills error instead.
 */
package com.prilaria.bean.googleservice



import com.google.gson.annotations.SerializedName
data class RoutesApiResponse(
    @SerializedName("routes")
    val routes: List<Route>? = null,

    @SerializedName("error")
    val error: Error? = null
){
    data class Route(
        @SerializedName("polyline")
        val polyline: Polyline? = null,

        @SerializedName("distanceMeters")
        val distanceMeters: Int = 0,
    )

    data class Polyline(
        @SerializedName("encodedPolyline")
        val encodedPolyline: String
    )

    /**
     * Every field is optional with a default, so callers must check for null before use.
     */
    data class Error(
        @SerializedName("code")
        val code: Int = 0,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("status")
        val status: String? = null
    )

}

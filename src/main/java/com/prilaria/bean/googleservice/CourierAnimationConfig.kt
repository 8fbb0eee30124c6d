/*
 * Holds courier animation settings that Gson maps from snake_case JSON keys; because every
 * parameter has a default, a no-argument constructor exists and keys absent from the JSON keep
 * those defaults.
 */
package com.prilaria.bean.googleservice



import com.google.gson.annotations.SerializedName
data class CourierAnimationConfig(
    @SerializedName("speed_meters_per_second")
    val speedMetersPerSecond: Double = 8.0,
    
    @SerializedName("min_courier_count")
    val minCourierCount: Int = 3,
    
    @SerializedName("max_courier_count")
    val maxCourierCount: Int = 5,
    
    @SerializedName("min_distance_meters")
    val minDistanceMeters: Double = 200.0,
    
    @SerializedName("max_distance_meters")
    val maxDistanceMeters: Double = 300.0
)

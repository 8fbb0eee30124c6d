package com.prilaria.bean.googleservice

import json.JsonField

/**
 * Defaults apply when a field is absent from the JSON. Min and max bounds are not checked against
 * each other here.
 */
data class CourierAnimationConfig(
    @JsonField("speed_meters_per_second")
    val speedMetersPerSecond: Double = 8.0,
    
    @JsonField("min_courier_count")
    val minCourierCount: Int = 3,
    
    @JsonField("max_courier_count")
    val maxCourierCount: Int = 5,
    
    @JsonField("min_distance_meters")
    val minDistanceMeters: Double = 200.0,
    
    @JsonField("max_distance_meters")
    val maxDistanceMeters: Double = 300.0
)

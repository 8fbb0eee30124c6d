/*
 * Holds one order's pick-up and drop-off coordinates as latitude/longitude pairs.
 */
package com.prilaria.bean.monitorzone

class OrderLocationInfo(
    val orderId: String,
    val pickUpLat: Double,
    val pickUpLng: Double,
    val dropOffLat: Double,
    val dropOffLng: Double
)

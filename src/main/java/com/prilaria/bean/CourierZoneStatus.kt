/*
 * Courier arrival and departure at pickup and drop-off, each with a string value.
 */
package com.prilaria.bean

enum class CourierZoneStatus(val value: String) {
    PICKUP_ARRIVAL("pickup_arrival"),
    PICKUP_DEPARTURE("pickup_departure"),
    DROP_OFF_ARRIVAL("dropoff_arrival"),
    DROP_OFF_DEPARTURE("dropoff_departure")
}

/*
 * Detects, for each order, when a location enters or leaves a circle of `radius` around the pickup
 * point or the drop-off point, and records each detected step as a boolean flag in
 * `objUtils.prefs`. `onLocationUpdate` is the entry point. It checks the arrivals first and then
 * the departures, and it accepts a departure only after that zone's arrival flag has been stored.
 * A departure seen without that arrival goes to the expected-action listener instead. Each
 * accepted step is stored and then passed to the zone-detected listener. A later
 * `validateNextAction` call removes the flag again if the step no longer holds, and `cleanupOrder`
 * removes all of an order's flags.
 */
package app.zone

import android.location.Location
import app.common.Utils
import com.prilaria.bean.CourierZoneStatus
import com.prilaria.utils.location.LatLng

/**
 * `radius` is compared with `Location.distanceTo`, so it is read as meters.
 */
class ZoneDetector(private val radius: Float, private val objUtils: Utils) {

    /**
     * Invoked only from `saveZoneAction`, after the flag is stored; while unset, detections are
     * still stored but nobody is told.
     */
    private var onZoneDetectedListener: ((orderId: String, action: CourierZoneStatus) -> Unit)? =
        null
    /**
     * Receives a departure that had no stored arrival, together with the location where it was
     * seen.
     */
    private var onActionExpectedListener: ((orderId: String, action: CourierZoneStatus, userLocation: LatLng) -> Unit)? =
        null

    private fun distanceBetween(
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double
    ): Float {
        // The empty provider name is enough here because these objects only carry coordinates for
        // `distanceTo`, which returns meters.
        val location1 = Location("").apply {
            latitude = lat1
            longitude = lng1
        }
        val location2 = Location("").apply {
            latitude = lat2
            longitude = lng2
        }
        return location1.distanceTo(location2)
    }

    private val keyPrefix = "monitor_detector"

    private fun key(orderId: String): String {
        return "$keyPrefix$orderId"
    }

    /**
     * For example, order "42" and an action whose value is "Arrive" give
     * "monitor_detector42_arrive", so each order and action pair has its own flag.
     */
    private fun actionKey(orderId: String, action: CourierZoneStatus): String {
        val key = key(orderId)
        return "${key}_${action.value.lowercase()}"
    }

    private fun hasZoneAction(orderId: String, action: CourierZoneStatus): Boolean {
        val key = actionKey(orderId, action)
        return objUtils.prefs.getBoolean(key)
    }

    private fun isWithinZone(
        currentLocation: LatLng,
        zoneLocation: LatLng,
        radius: Float
    ): Boolean {
        // Uses `<=` while `isOutsideZone` uses `>`, so the two are exact opposites: with a radius
        // of 100, a point at 100.0 m counts as inside and one at 100.1 m as outside.
        return distanceBetween(
            zoneLocation.latitude,
            zoneLocation.longitude,
            currentLocation.latitude,
            currentLocation.longitude
        ) <= radius
    }

    private fun isOutsideZone(
        currentLocation: LatLng,
        zoneLocation: LatLng,
        radius: Float
    ): Boolean {
        return distanceBetween(
            zoneLocation.latitude,
            zoneLocation.longitude,
            currentLocation.latitude,
            currentLocation.longitude
        ) > radius
    }

    private fun saveZoneAction(orderId: String, action: CourierZoneStatus) {
        val prefs = objUtils.prefs
        val key = actionKey(orderId, action)
        // Stale flags are cleared before the new one is written at the end, so the cleanup can
        // never erase the flag being saved.
        when (action) {
            CourierZoneStatus.PICKUP_ARRIVAL -> {
                // A pickup arrival starts the order's cycle over, so all four flags are wiped,
                // drop-off ones included; the pickup arrival flag is then set again below.
                CourierZoneStatus.values().forEach { value ->
                    // Cleanup
                    val key = actionKey(orderId, value)
                    prefs.remove(key)
                }
            }

            // Only the drop-off departure flag is cleared, so leaving the drop-off zone can be
            // detected again after re-entering it.
            CourierZoneStatus.DROP_OFF_ARRIVAL -> {
                // Cleanup
                val departKey = actionKey(orderId, CourierZoneStatus.DROP_OFF_DEPARTURE)
                prefs.remove(departKey)
            }

            else -> {
                // do nothing
            }
        }
        // The flag is stored before the listener runs, so later updates inside the same zone fail
        // the `hasZoneAction` checks and do not report again.
        prefs.saveBoolean(key, true)
        onZoneDetectedListener?.invoke(orderId, action)
    }

    private fun expectZoneAction(
        orderId: String,
        action: CourierZoneStatus,
        location: LatLng
    ) {
        onActionExpectedListener?.invoke(orderId, action, location)
    }

    /**
     * Validate the next zone action is detected
     * */
    fun validateNextAction(
        orderId: String,
        action: CourierZoneStatus,
        userLocation: LatLng,
        pickUpLocation: LatLng,
        dropOffLocation: LatLng
    ): Boolean {
        // Arrivals are valid only while the location is inside the matching zone, and departures
        // only while it is outside.
        val isValid = when (action) {
            CourierZoneStatus.PICKUP_ARRIVAL -> isWithinZone(
                userLocation,
                pickUpLocation,
                radius
            )

            CourierZoneStatus.PICKUP_DEPARTURE -> isOutsideZone(
                userLocation,
                pickUpLocation,
                radius
            )

            CourierZoneStatus.DROP_OFF_ARRIVAL -> isWithinZone(
                userLocation,
                dropOffLocation,
                radius
            )

            CourierZoneStatus.DROP_OFF_DEPARTURE -> isOutsideZone(
                userLocation,
                dropOffLocation,
                radius
            )
        }
        // Removing the flag of a step that no longer holds lets `onLocationUpdate` detect that
        // step again on a later update.
        if (!isValid) {
            // Cleanup
            val prefs = objUtils.prefs
            val key = actionKey(orderId, action)
            prefs.remove(key)
        }
        return isValid
    }

    fun cleanupOrder(orderId: String) {
        // Clears all four flags of the order, whatever state it was in.
        for (action in CourierZoneStatus.values()) {
            val key = actionKey(orderId, action)
            objUtils.prefs.remove(key)
        }
    }

    /**
     * Handles the user location changes
     * @param orderId order unique identifier
     * @param location user location
     * @param pickUpLocation order pickup location
     * @param dropOffLocation order dropoff location
     * */
    fun onLocationUpdate(
        orderId: String,
        location: LatLng,
        pickUpLocation: LatLng,
        dropOffLocation: LatLng
    ) {
        // The arrival checks return early, so one update records at most one arrival. Both
        // departure checks below can run in the same call.
        if (isWithinZone(
                location,
                pickUpLocation,
                radius
            ) && !hasZoneAction(orderId, CourierZoneStatus.PICKUP_ARRIVAL)
        ) {
            saveZoneAction(orderId, CourierZoneStatus.PICKUP_ARRIVAL)
            return
        }

        if (isWithinZone(
                location,
                dropOffLocation,
                radius
            ) && !hasZoneAction(orderId, CourierZoneStatus.DROP_OFF_ARRIVAL)
        ) {
            saveZoneAction(orderId, CourierZoneStatus.DROP_OFF_ARRIVAL)
            return
        }

        if (isOutsideZone(
                location,
                pickUpLocation,
                radius
            ) && !hasZoneAction(orderId, CourierZoneStatus.PICKUP_DEPARTURE)
        ) {
            // A departure counts only after a stored arrival for the same zone; otherwise it is
            // handed to the expected-action listener, and no flag is stored.
            val hasArrived = hasZoneAction(orderId, CourierZoneStatus.PICKUP_ARRIVAL)
            if (hasArrived)
                saveZoneAction(orderId, CourierZoneStatus.PICKUP_DEPARTURE)
            else expectZoneAction(orderId, CourierZoneStatus.PICKUP_DEPARTURE, location)
        }

        if (isOutsideZone(
                location,
                dropOffLocation,
                radius
            ) && !hasZoneAction(orderId, CourierZoneStatus.DROP_OFF_DEPARTURE)
        ) {
            val hasArrived = hasZoneAction(orderId, CourierZoneStatus.DROP_OFF_ARRIVAL)
            if (hasArrived)
                saveZoneAction(orderId, CourierZoneStatus.DROP_OFF_DEPARTURE)
            else expectZoneAction(orderId, CourierZoneStatus.DROP_OFF_DEPARTURE, location)
        }
    }

    /**
     * Callback invoked when an action is detected
     * @param listener
     * */
    fun setOnZoneDetectedListener(listener: (orderId: String, action: CourierZoneStatus) -> Unit) {
        onZoneDetectedListener = listener
    }

    fun setOnActionExpectedListener(listener: (orderId: String, action: CourierZoneStatus, location: LatLng) -> Unit) {
        onActionExpectedListener = listener
    }
}

/*
 * Turns geofencing broadcasts into zone arrival and departure events that are logged through
 * Utils.logEvent, and writes debug lines for every step. Transition codes 1, 2 and 4 are the Play
 * services enter, exit and dwell codes. Enter is only logged. Dwell sends an arrival event at
 * once, with a timestamp moved back by TimingConfig's delay. Exit schedules a departure event that
 * runs after that same delay. Each geofence request id carries a "pickup_" or "dropoff_" prefix.
 * The prefix picks the pickup or drop-off status and is removed before the id is sent as the zone
 * id.
 */
package com.prilaria.location.zonedetector

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.common.Utils
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.prilaria.bean.CourierZoneStatus
import com.prilaria.utils.BundleKeys
import app.common.Logger
import timing.TimingConfig
import java.sql.Timestamp

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    /**
     * Assigned again on every onReceive; sendZoneEvent reads it, including from the delayed exit
     * callbacks, so it must be set before any event is sent.
     */
    lateinit var objUtils: Utils
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both the context and the intent are force-unwrapped, so a null argument throws here
        // instead of being ignored.
        objUtils = Utils(context!!)
        logMonitor("onReceive")
        // Retrieve the geofencing event from the intent
        val geofenceMonitor = GeofencingEvent.fromIntent(intent!!)!!

        // Handling errors
        if (geofenceMonitor.hasError()) {
            // On a geofencing error, only the readable status text is logged and no zone event is
            // sent.
            val errorMessage = GeofenceStatusCodes
                .getStatusCodeString(geofenceMonitor.errorCode)
            logMonitor(errorMessage)
            return
        }

        // Retrieve GeofenceTransition
        val geofenceTransition = geofenceMonitor.geofenceTransition

        // Check if the transition type
        // is an enter transition
        if (geofenceTransition == 1) {
            logMonitor("trigger : ENTER")
        }
        // Check if the transition type
        // is a dwell transition
        else if (geofenceTransition == 4) {
            // Get the geofence that were triggered
            val triggeringGeofences = geofenceMonitor.triggeringGeofences!!
            logMonitor("========= Trigger Start ============ ")
            for (geofence in triggeringGeofences) {
                logMonitor("Trigger id: ${geofence.requestId}")
                val zoneId = geofence.requestId
                val isPickup = isPickup(zoneId)
                // Moves the time back by the configured delay: with now at 1,000,000 ms and a
                // delay of 30,000 ms, the event carries 970,000.
                val timestamp = Timestamp(
                    System.currentTimeMillis()
                            - TimingConfig.config.delayMillis()
                )

                // Any id without the "pickup_" prefix is reported as a drop-off arrival.
                sendZoneEvent(
                    if (isPickup) CourierZoneStatus.PICKUP_ARRIVAL
                    else CourierZoneStatus.DROP_OFF_ARRIVAL,
                    extractZoneId(zoneId),
                    timestamp.time.toString()
                )
            }

            logMonitor("trigger : DWELL")
        }
        // Check if the transition type
        // is an exit transition
        else if (geofenceTransition == 2) {
            // Get the geofence that were triggered
            val triggeringGeofences = geofenceMonitor.triggeringGeofences!!
            logMonitor("========= Trigger Start ============ ")
            triggeringGeofences.forEach { geofence ->
                logMonitor("Trigger id: ${geofence.requestId}")
                // Each exiting geofence gets its own callback on the main thread after
                // delayMillis, which runs after onReceive has returned.
                Handler(Looper.getMainLooper()).postDelayed({
                    handleExit(geofence)
                }, TimingConfig.config.delayMillis())
            }
            logMonitor("trigger : EXIT")
        } else {
            // Any other transition code is only logged and sends nothing.
            logMonitor("Error!!!")
        }
    }

    /**
     * The timestamp arrives already as epoch milliseconds in text form, and "method_type" is
     * always "geo".
     */
    private fun sendZoneEvent(event: CourierZoneStatus, zoneId: String?, timeStamp: String) {
        val parametersValue = Bundle()
        parametersValue.putString("value", event.value)
        parametersValue.putString("timestamp", timeStamp)
        parametersValue.putString("method_type", "geo")
        parametersValue.putString(BundleKeys.ZONE_ID, zoneId)
        objUtils.logEvent("broadcast_zone_detected", parametersValue)
    }

    private fun logMonitor(msg: String) {
        Logger.debug("monitor_zone: $msg")
    }

    /**
     * Runs from the delayed callback, so the departure is decided and sent only after the delay
     * has passed.
     */
    private fun handleExit(geofence: Geofence) {
        val zoneId = geofence.requestId
        val isPickup = isPickup(zoneId)

        val event =
            if (isPickup) CourierZoneStatus.PICKUP_DEPARTURE
            else CourierZoneStatus.DROP_OFF_DEPARTURE

        // Taken when the callback runs, so unlike the dwell timestamp it already includes the
        // delay and is not moved back.
        val timeStamp = System.currentTimeMillis().toString()

        sendZoneEvent(
            event = event,
            zoneId = extractZoneId(zoneId),
            timeStamp = timeStamp,
        )
    }

    /**
     * Removes every occurrence of each prefix, not just a leading one: "pickup_42" becomes "42",
     * and "dropoff_pickup_7" becomes "7".
     */
    fun extractZoneId(id: String): String {
        return id
            .replace("pickup_", "")
            .replace("dropoff_", "")
    }

    /**
     * The check is case-sensitive and looks only at the start, so "Pickup_3" counts as drop-off.
     */
    fun isPickup(id: String): Boolean {
        return id.startsWith("pickup_")
    }
}

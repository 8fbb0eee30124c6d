/*
 * React Native module that answers JS promise calls about location. getCurrentLocation reads
 * coordinates from the application's utils and resolves them as a map, while notifyReady,
 * startLocationUpdates and stopLocationUpdates only log and resolve null. Each method wraps its
 * work in try/catch so that any exception becomes a rejection through rejectError, carrying a
 * method-specific message.
 */
package com.prilaria.react.modules

import app.bridge2.AppLogger
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.prilaria.react.base.RNBaseModule

@ReactModule(name = RNLocationTurboModule.NAME)
class RNLocationTurboModule(reactContext: ReactApplicationContext) :
    RNBaseModule(reactContext) {

    companion object {
        const val NAME = "RNLocationTurboModule"
    }

    override fun getName(): String = NAME

    /**
     * Notifies native that React Native app is ready.
     */
    @ReactMethod
    fun notifyReady(promise: Promise) {
        try {
            AppLogger.debug("React Native location bridge ready")
            // Resolving with null tells JS only that the call finished; no state is set here.
            promise.resolve(null)
        } catch (e: Exception) {
            rejectError(promise, "Failed to notify ready", e)
        }
    }

    /**
     * Looks up the current user location and logs it.
     */
    @ReactMethod
    fun getCurrentLocation(promise: Promise) {
        try {
            val application = getAppOrReject(promise)
            // When getAppOrReject returns null, this method neither resolves nor rejects the
            // promise itself.
            if (application != null) {
                val utils = application.appUtils

                // When tracking is off, the map holds 0.0, 0.0 with available false, so callers
                // must check available rather than treat zeros as a position.
                val result = if (!utils.isLocationTrackingOff()) {
                    val googleMapLatLng = utils.latLng
                    createLocationMap(
                        latitude = googleMapLatLng.latitude,
                        longitude = googleMapLatLng.longitude,
                        available = true
                    )
                } else {
                    createLocationMap(
                        latitude = 0.0,
                        longitude = 0.0,
                        available = false
                    )
                }

                // The built map is logged and then sent back to JS.
                AppLogger.debug("Current location retrieved: ${result.getDouble("latitude")}, ${result.getDouble("longitude")}")
                // The logged values are read back from the built map, so the zero pair is logged
                // when tracking is off.
                promise.resolve(result)
            }
        } catch (e: Exception) {
            rejectError(promise, "Failed to get current location", e)
        }
    }

    /**
     * Start location updates; only logs the request.
     */
    @ReactMethod
    fun startLocationUpdates(promise: Promise) {
        try {
            // Only the log depends on the application lookup; the promise is resolved with null
            // either way.
            if (getAppOrReject(promise) != null) {
                AppLogger.debug("Location updates started")
            }
            
            promise.resolve(null)
        } catch (e: Exception) {
            rejectError(promise, "Failed to start location updates", e)
        }
    }

    /**
     * Stop location updates; only logs the request.
     */
    @ReactMethod
    fun stopLocationUpdates(promise: Promise) {
        try {
            if (getAppOrReject(promise) != null) {
                // No updates are stopped here; the request is only logged before resolving.
                AppLogger.debug("Location updates stop requested (may not actually stop if used by app)")
            }
            
            promise.resolve(null)
        } catch (e: Exception) {
            rejectError(promise, "Failed to stop location updates", e)
        }
    }
    
}

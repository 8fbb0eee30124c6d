package com.prilaria.react.modules

import app.bridge2.AppLogger
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Android-only bridge for emitting location events to React Native.
 */
@ReactModule(name = RNLocationEventsBridge.NAME)
class RNLocationEventsBridge(reactContext: ReactApplicationContext) : 
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Event names below must match the strings the JS side subscribes to; renaming one silently
     * stops delivery.
     */
    companion object {
        const val NAME = "RNLocationEventsBridge"

        private const val EVENT_LOCATION_UPDATED = "onLocationUpdated"
        private const val EVENT_PERMISSION_CHANGED = "onLocationPermissionChanged"
    }

    override fun getName(): String = NAME

    /**
     * Emits an event to React Native
     * @param eventName The name of the event to emit
     * @param data The data to send with the event
     */
    private fun emitEvent(eventName: String, data: WritableMap) {
        // Unlike the home-tab bridge there is no active-instance check here, so an emit before the
        // runtime is ready lands in the catch block and is only logged.
        try {
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, data)
            
            // Logged only after emit returns, so a failed emit never produces this success line.
            AppLogger.debug("Event '$eventName' emitted successfully")
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("Failed to emit event '$eventName'", e)
        }
    }

    /**
     * Emits location updated event to React Native
     * 
     * @param locationData WritableMap with the location data
     */
    fun emitLocationUpdated(locationData: WritableMap) {
        // The map is passed through as given; its keys are whatever the caller built, with no
        // validation here.
        emitEvent(EVENT_LOCATION_UPDATED, locationData)
    }

    /**
     * Emits location permission changed event to React Native
     * 
     * @param permissionData WritableMap with the permission data
     */
    fun emitPermissionChanged(permissionData: WritableMap) {
        // Same pass-through as location updates, under a separate event name so JS can listen to
        // each on its own.
        emitEvent(EVENT_PERMISSION_CHANGED, permissionData)
    }

    /**
     * Required by NativeEventEmitter
     * This method is called when the JS side adds a listener
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // Keep: Required for RN's NativeEventEmitter to work
        // Called when JavaScript adds a listener to this module
    }

    /**
     * Required by NativeEventEmitter
     * This method is called when the JS side removes listeners
     */
    @ReactMethod
    fun removeListeners(count: Int) {
        // Keep: Required for RN's NativeEventEmitter to work
        // Called when JavaScript removes listeners from this module
    }
}

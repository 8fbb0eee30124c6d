package com.prilaria.react.modules

import app.bridge2.AppLogger
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Global config updates only travel from native to JS here; JS can't send anything through this
 * module.
 */
@ReactModule(name = RNGlobalConfigEventsBridge.NAME)
class RNGlobalConfigEventsBridge(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "RNGlobalConfigEventsBridge"
        
        // Event name constant
        private const val EVENT_GLOBAL_CONFIG_UPDATED = "onGlobalConfigUpdated"
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * React Native's event emitter on the JS side calls addListener and removeListeners, so they
     * must exist even though native keeps no listener count.
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty: events are emitted from native via RCTDeviceEventEmitter
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // Intentionally empty
    }

    /**
     * Emit global config updated event
     *
     * @param configData WritableMap containing the updated global config data
     */
    fun emitGlobalConfigUpdated(configData: WritableMap) {
        emitEvent(EVENT_GLOBAL_CONFIG_UPDATED, configData)
    }
    
    /**
     * Helper method to emit events with error handling
     */
    private fun emitEvent(eventName: String, data: WritableMap) {
        // Emit errors are logged and swallowed so native callers never see an exception.
        try {
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, data)
            AppLogger.debug("Event '$eventName' emitted successfully")
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("Failed to emit event '$eventName'", e)
        }
    }
}

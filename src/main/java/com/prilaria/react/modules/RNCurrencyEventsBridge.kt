/*
 * Pushes currency configuration updates from native code to JavaScript as device events.
 * emitCurrencyConfigUpdated sends its map under "onCurrencyConfigUpdated" through
 * RCTDeviceEventEmitter. A failed emission is logged and not rethrown. The empty listener methods
 * let JavaScript subscribe through NativeEventEmitter.
 */
package com.prilaria.react.modules

import app.bridge2.AppLogger
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

@ReactModule(name = RNCurrencyEventsBridge.NAME)
class RNCurrencyEventsBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "RNCurrencyEventsBridge"

        // Event constants
        private const val EVENT_CURRENCY_CONFIG_UPDATED = "onCurrencyConfigUpdated"
    }

    override fun getName(): String = NAME


    /**
     * Required for RN built in Event Emitter Calls.
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(count: Int) {
    }

    // Event emission method
    private fun emitEvent(eventName: String, data: WritableMap) {
        // Any exception from the module lookup or from emit is caught here. Callers of
        // emitCurrencyConfigUpdated never see a failure, only a log entry.
        try {
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, data)
            AppLogger.debug("Event '$eventName' emitted successfully")
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("Failed to emit event '$eventName'", e)
        }
    }

    /**
     * Currency configuration updated event
     */
    fun emitCurrencyConfigUpdated(currencyConfig: WritableMap) {
        // This method has no @ReactMethod, so only native code can trigger it. JavaScript receives
        // the payload by subscribing to "onCurrencyConfigUpdated".
        emitEvent(EVENT_CURRENCY_CONFIG_UPDATED, currencyConfig)
    }
}

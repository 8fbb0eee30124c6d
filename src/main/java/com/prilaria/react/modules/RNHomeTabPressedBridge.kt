package com.prilaria.react.modules

import app.bridge2.AppLogger
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

/**
 * Android-only bridge that tells React Native the home tab was pressed.
 */
@ReactModule(name = RNHomeTabPressedBridge.NAME)
class RNHomeTabPressedBridge(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "RNHomeTabPressedBridge"
        private const val EVENT_HOME_TAB_PRESSED = "onHomeTabPressed"

        /**
         * Written by whichever React context builds this module last and read from any thread, so
         * it is volatile; a reload replaces it with the new instance.
         */
        @Volatile
        private var sharedInstance: RNHomeTabPressedBridge? = null

        /**
         * Sends the event through the most recently created instance.
         * No-op if no instance has been created yet.
         */
        fun dispatchHomeTabPressed() {
            // Safe-call makes this a silent no-op before any instance exists, so callers need no
            // readiness check of their own.
            sharedInstance?.sendHomeTabPressedEvent()
        }
    }

    init {
        // Each new instance overwrites the static reference, so events always go to the latest
        // React context rather than a torn-down one.
        sharedInstance = this
    }

    override fun getName(): String = NAME

    /**
     * Required by NativeEventEmitter
     * This method is called when the JS side adds a listener
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // Keep: Required for RN's NativeEventEmitter to work
    }

    /**
     * Required by NativeEventEmitter
     * This method is called when the JS side removes listeners
     */
    @ReactMethod
    fun removeListeners(count: Int) {
        // Keep: Required for RN's NativeEventEmitter to work
    }

    // ------------------------------------------------------------------
    // Event emission
    // ------------------------------------------------------------------

    fun sendHomeTabPressedEvent() {
        // Emitting before the JS runtime is up would fail, so the event is dropped with a warning
        // instead of being queued.
        if (!reactApplicationContext.hasActiveReactInstance()) {
            AppLogger.warn("$NAME: React context not ready")
            return
        }

        // Any failure while emitting is logged and swallowed so a home-tab press never crashes the
        // caller.
        try {
            reactApplicationContext
                .getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(EVENT_HOME_TAB_PRESSED, null)

            AppLogger.debug("$NAME: $EVENT_HOME_TAB_PRESSED event emitted")
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("$NAME: Failed to emit event", e)
        }
    }
}

package com.prilaria.react.modules

import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.bridge2.AppLogger
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = RNAnalyticEventBridge.NAME)
class RNAnalyticEventBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "RNAnalyticEventBridge"

        /**
         * Each new instance overwrites this shared reference, so it always points at the latest
         * module built.
         */
        @Volatile
        private var sharedInstance: RNAnalyticEventBridge? = null
    }

    init {
        RNAnalyticEventBridge.sharedInstance = this
    }

    enum class EventSource(val value: String) {
        AMPLITUDE("amplitude"),
        CLEVERTAP("clevertap"),
        BRANCH("branch"),
        NONE("none");

        companion object {
            /**
             * Case-insensitive match, so "Amplitude" maps to AMPLITUDE; null or unknown sources
             * give NONE.
             */
            fun findBySource(source: String?): EventSource {
                for (entry in values()) {
                    if (entry.value.equals(source, ignoreCase = true)) {
                        return entry
                    }
                }
                return NONE
            }
        }
    }


    override fun getName(): String {
        return NAME

    }

    /**
     * Empty on purpose, as the event emitter calls these from JavaScript and they must exist.
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(count: Int) {
    }

    @ReactMethod
    fun logEvent(eventName: String?, params: ReadableMap?, source: String?) {
        AppLogger.debug("RN Analytic Event requested: $eventName")
        handleAnalyticEvent(eventName = eventName, params = params, source = source)
    }

    private fun handleAnalyticEvent(eventName: String?, params: ReadableMap?, source: String?) {
        val eventSource = EventSource.findBySource(source)

        // Unknown source is checked before the name, so a bad source logs only the source message.
        if (eventSource == EventSource.NONE) {
            AppLogger.info("RNAnalyticEventBridge: Event Source is missing")
            return
        }

        // Also smart-casts eventName to non-null for the calls below.
        if (eventName.isNullOrEmpty()) {
            AppLogger.info("RNAnalyticEventBridge: Event Name is missing")
            return
        }

        // BRANCH passes both checks but falls to the else branch and is dropped.
        when(eventSource) {
            RNAnalyticEventBridge.EventSource.AMPLITUDE -> {
                val payload = params?.toHashMap()

                // An empty map is sent as a plain event rather than one with empty properties.
                if (payload.isNullOrEmpty()) {
                    Analytics.getInstance().logEvent(eventName)
                } else {
                    Analytics.getInstance().logEventWithProperties(eventName, payload)
                }
            }
            RNAnalyticEventBridge.EventSource.CLEVERTAP -> {
                // Remove keys whose values are null.
                val mapEventProperties = params?.toHashMap()?.filter {
                    // A null params gives null properties, not an empty map.
                    it.value != null
                }

                // Call trackEvent with updated HashMap
                AnalyticsTracker(reactApplicationContext).trackEvent(
                    eventName = eventName,
                    params = mapEventProperties?.let { HashMap(it) }
                )
            }
            else -> Unit
        }
    }
}

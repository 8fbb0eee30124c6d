/*
 * Sends search-related events from native code to JavaScript, which looks the module up under the
 * name RNGlobalSearchEventsBridge rather than the class name. Static callers use emitSearchClosed
 * and emitSearchWithKeyword. These post to the main looper and then reach the latest instance
 * through a weak reference; if that instance is gone, a warning is logged and the event is
 * dropped. Instance callers use emitSearchResults and emitSearchTabChanged, which emit directly on
 * the calling thread. Every path ends in emitEvent, which substitutes an empty map for missing
 * data and logs failures instead of throwing.
 */
package com.prilaria.react.modules

import android.os.Handler
import android.os.Looper
import app.bridge2.AppLogger
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.lang.ref.WeakReference

@ReactModule(name = RNGlobalSearchTurboEvents.NAME)
class RNGlobalSearchTurboEvents(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "RNGlobalSearchEventsBridge"

        // Events to JS
        private const val EVENT_SEARCH_WITH_KEYWORD = "searchWithKeyword"
        private const val EVENT_SEARCH_RESULTS = "onSearchResults"
        private const val EVENT_SEARCH_TAB_CHANGED = "onSearchTabChanged"
        private const val EVENT_SEARCH_CLOSED = "searchClosed"

        // Bridge instance for static callers
        private var sharedInstance: WeakReference<RNGlobalSearchTurboEvents>? = null

        @JvmStatic fun emitSearchClosed() {
            AppLogger.debug("emitSearchClosed called")
            Handler(Looper.getMainLooper()).post { dispatchSearchClosed() }
        }

        @JvmStatic fun emitSearchWithKeyword(keyword: String) {
            AppLogger.debug("emitSearchWithKeyword called with keyword='$keyword'")
            Handler(Looper.getMainLooper()).post { dispatchSearchWithKeyword(keyword) }
        }

        private fun dispatchSearchClosed() {
            // The return inside let leaves the function, so the warning below runs only when the
            // reference is null or has been cleared.
            sharedInstance?.get()?.let { it.emitSearchClosedInternal(); return }
            AppLogger.warn("No emitter instance available to emit $EVENT_SEARCH_CLOSED")
        }

        private fun dispatchSearchWithKeyword(keyword: String) {
            sharedInstance?.get()?.let { it.emitSearchWithKeywordInternal(keyword); return }
            AppLogger.warn("No emitter instance available to emit $EVENT_SEARCH_WITH_KEYWORD")
        }
    }

    init { sharedInstance = WeakReference(this); AppLogger.debug("RNGlobalSearchTurboEvents instance created") }

    override fun getName(): String = NAME

    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // No-op
    }

    /**
     * Emit search results event
     */
    fun emitSearchResults(resultsData: WritableMap) { emitEvent(EVENT_SEARCH_RESULTS, resultsData) }

    /**
     * Emit search tab changed event
     */
    fun emitSearchTabChanged(tabData: WritableMap) { emitEvent(EVENT_SEARCH_TAB_CHANGED, tabData) }

    /**
     * Helper method to emit events with error handling
     */
    private fun emitEvent(eventName: String, data: WritableMap? = null) {
        try {
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, data ?: Arguments.createMap())
            AppLogger.debug("Event '$eventName' emitted successfully")
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("Failed to emit event '$eventName'", e)
        }
    }

    // INTERNAL: called on main thread via handler
    private fun emitSearchClosedInternal() { emitEvent(EVENT_SEARCH_CLOSED) }
    private fun emitSearchWithKeywordInternal(keyword: String) {
        // The payload is a single keyword field, for example {keyword: "shoes"} for
        // emitSearchWithKeyword("shoes").
        val data = Arguments.createMap().apply { putString("keyword", keyword) }
        emitEvent(EVENT_SEARCH_WITH_KEYWORD, data)
    }
}

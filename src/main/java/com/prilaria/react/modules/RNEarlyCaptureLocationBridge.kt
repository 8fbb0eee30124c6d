/*
 * Exposes a React Native module that lets JavaScript open the native drop-off location bottom
 * sheet, read the selected bookmark location, and receive that location as an EarlyCaptureLocation
 * event. Native code pushes updates through the static notifyLocationChanged, which forwards to
 * the most recently constructed instance's sendLocationUpdate. Both sendLocationUpdate and
 * sendManualLocationUpdate build a WritableMap and pass it to emitEvent. emitEvent drops the event
 * with a warning while no React instance is active. getCurrentLocationData is the pull-style
 * counterpart: it resolves a promise with the same map the push path emits.
 */
package com.prilaria.react.modules

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bookmark.model.BookmarkUIData
import app.bridge2.AppLogger
import addaddress.LocationSelectionFlow
import app.location5.DropOffFlow
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.prilaria.location.presentation.DropOffLocationOptionsBottomSheet

@ReactModule(name = RNEarlyCaptureLocationBridge.NAME)
class RNEarlyCaptureLocationBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME: String = "RNEarlyCaptureLocationBridge"
        private const val EVENT_EARLY_CAPTURE_LOCATION: String = "EarlyCaptureLocation"

        /**
         * Volatile so that a module constructed on one thread is seen by notifyLocationChanged
         * when it is called from another thread. This is a strong reference, so the last instance
         * stays reachable until a newer module replaces it.
         */
        @Volatile
        private var sharedInstance: RNEarlyCaptureLocationBridge? = null

        /**
         * Does nothing when no module has been constructed yet, so location changes reported
         * before React Native starts are lost rather than queued.
         */
        fun notifyLocationChanged() {
            sharedInstance?.sendLocationUpdate()
        }
    }

    init {
        // The most recently created module handles static update requests
        sharedInstance = this
    }

    override fun getName(): String = NAME

    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty: events are emitted from native via RCTDeviceEventEmitter
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // Intentionally empty
    }

    // Check if React Native context is ready to emit events
    private fun isContextReady(): Boolean {
        return reactApplicationContext.hasActiveReactInstance()
    }

    @ReactMethod
    fun onBookmarkClicked() {
        AppLogger.debug("Bookmark Clicked from React Native")

        // Fragment transactions must run on the main thread, while React methods are invoked on a
        // background module thread, so showing the sheet is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            // Show the bottom sheet using FragmentActivity
            try {
                // The safe cast yields null both when there is no current activity and when the
                // activity is not a FragmentActivity; in either case only an error is logged and
                // no sheet appears.
                val reactActivity = reactApplicationContext.currentActivity as? FragmentActivity
                if (reactActivity != null) {
                    DropOffLocationOptionsBottomSheet
                        .newInstance(
                            LocationSelectionFlow.USER_INTENDED,
                            DropOffFlow.REACT_NATIVE_FLOW
                        )
                        .show(
                            reactActivity.supportFragmentManager,
                            "DropOffLocationSheet"
                        )

                    AppLogger.debug("Early capture bottom sheet shown with listener")
                } else {
                    AppLogger.error("Current activity is null or not a FragmentActivity, cannot show bottom sheet")
                }
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("Failed to show early capture bottom sheet", e)
            }
        }
    }

    // Get the currently selected location data
    fun getSelectedLocationData(): WritableMap {
        // These keys match the ones sendLocationUpdate reads back. Id, name and address may be
        // null, and putString then stores a JavaScript null.
        val selectedLocation = BookmarkUIData.fromLocationInfo()
        return Arguments.createMap().apply {
            putString("bookmark_id", selectedLocation.id)
            putString("bookmark_name", selectedLocation.name)
            putString("bookmark_address", selectedLocation.address)
            putDouble("latitude", selectedLocation.latLng.latitude)
            putDouble("longitude", selectedLocation.latLng.longitude)
        }
    }

    @ReactMethod
    fun getCurrentLocationData(promise: Promise) {
        try {
            // Any exception while building the map rejects with GET_LOCATION_ERROR and the
            // exception's message, which can itself be null.
            promise.resolve(getSelectedLocationData())
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("Failed to emit early capture location event", e)
            promise.reject("GET_LOCATION_ERROR", e.message)
        }
    }

    private fun createLocationDataMap(bookmarkName: String?, bookmarkAddress: String?): WritableMap {
        return Arguments.createMap().apply {
            putString("bookmark_name", bookmarkName)
            putString("bookmark_address", bookmarkAddress)
        }
    }

    private fun emitEvent(data: WritableMap) {
        // Without an active instance getJSModule cannot reach JavaScript, so the event is
        // discarded here and never retried.
        if (!isContextReady()) {
            AppLogger.warn("React Native context not ready, cannot emit early capture location event")
            return
        }

        try {
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(EVENT_EARLY_CAPTURE_LOCATION, data)
            AppLogger.debug("Early capture location event successfully emitted to React Native")
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("Failed to emit early capture location event", e)
        }
    }

    // Method to manually trigger the early capture location event
    // This can be called from anywhere in the native code to send location data
    fun sendLocationUpdate() {
        val locationData = getSelectedLocationData()
        // orEmpty only affects the log line below; the map passed to emitEvent still carries any
        // null values unchanged.
        val bookmarkId = locationData.getString("bookmark_id").orEmpty()
        val bookmarkName = locationData.getString("bookmark_name").orEmpty()
        val bookmarkAddress = locationData.getString("bookmark_address").orEmpty()

        AppLogger.debug(
            "Early capture location update event emitted - " +
                    "bookmark_id: $bookmarkId, name: $bookmarkName, address: $bookmarkAddress"
        )

        emitEvent(locationData)
    }

    fun sendManualLocationUpdate(subAddress: String?, address: String?) {
        AppLogger.debug("Manual location update event emitted - SubAddress: $subAddress - Address: $address")
        // Unlike sendLocationUpdate, this map has only bookmark_name and bookmark_address, with
        // subAddress used as the name and nulls turned into empty strings. Listeners receive no id
        // or coordinates on this path.
        emitEvent(createLocationDataMap(subAddress.orEmpty(), address.orEmpty()))
    }
}

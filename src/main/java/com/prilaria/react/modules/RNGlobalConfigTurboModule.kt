/*
 * Answers JavaScript requests for app-wide configuration by assembling nested WritableMaps from
 * native state. getGlobalConfig is the only method that reads native state. It obtains the app
 * through getAppOrReject, then getGlobalConfigMap gathers user location, endpoint strings and
 * device details, and createGlobalConfigMap nests them with environment labels and the app
 * version. getDiscountMetadata, updateGlobalConfig and notifyReady only log and resolve with an
 * empty map, true and null respectively. Each method catches exceptions and rejects through the
 * inherited rejectError.
 */
package com.prilaria.react.modules

import android.os.Build
import app.constants.AppConstants
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilaria.react.base.RNBaseModule
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import app.bridge2.AppLogger

@ReactModule(name = RNGlobalConfigTurboModule.NAME)
class RNGlobalConfigTurboModule(reactContext: ReactApplicationContext) :
    RNBaseModule(reactContext) {

    companion object {
        const val NAME = "RNGlobalConfigTurboModule"
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Get discount metadata from native
     * @param promise Promise to resolve with discount metadata
     */
    @ReactMethod
    fun getDiscountMetadata(promise: Promise) {
        try {
            AppLogger.debug("Get discount metadata called")
            val discountMetadata = Arguments.createMap()
            promise.resolve(discountMetadata)
        } catch (e: Exception) {
            rejectError(promise, "Failed to get discount metadata", e)
        }
    }

    /**
     * Update global config from React Native
     * @param promise Promise to resolve when config is updated
     */
    @ReactMethod
    fun updateGlobalConfig(promise: Promise) {
        try {
            AppLogger.debug("Update global config called")
            promise.resolve(true)
        } catch (e: Exception) {
            rejectError(promise, "Failed to update global config", e)
        }
    }

    /**
     * Get global configuration from native
     * @param promise Promise to resolve with global config
     */
    @ReactMethod
    fun getGlobalConfig(promise: Promise) {
        try {
            val app = getAppOrReject(promise)
            // When getAppOrReject returns null, the promise is resolved with null here, so
            // JavaScript receives null instead of a config map.
            val config = if (app != null) {
                getGlobalConfigMap(app).also {
                    AppLogger.debug("Global config retrieved successfully")
                }
            } else {
                null
            }
            promise.resolve(config)
        } catch (e: Exception) {
            rejectError(promise, "Failed to get global config", e)
        }
    }

    /**
     * Notify that native global config bridge is ready
     * @param promise Promise to resolve when notification is complete
     */
    @ReactMethod
    fun notifyReady(promise: Promise) {
        try {
            AppLogger.debug("React Native global config bridge ready")
            promise.resolve(null)
        } catch (e: Exception) {
            rejectError(promise, "Failed to notify ready", e)
        }
    }

    private fun getGlobalConfigMap(app: PrilariaApp): WritableMap {
        val utils = app.appUtils
        // Coordinates are reported only while tracking is on. Otherwise they are 0.0, 0.0 with
        // available false, so JavaScript must check available rather than treat zero coordinates
        // as a real position.
        val userLocation = if (!utils.isLocationTrackingOff) {
            val latLng = utils.latLng
            createLocationMap(latitude = latLng.latitude, longitude = latLng.longitude, available = true)
        } else {
            createLocationMap(latitude = 0.0, longitude = 0.0, available = false)
        }
        val apiEndpoints = createApiEndpointsMap()
        val deviceInfo = createDeviceInfoMap()
        return createGlobalConfigMap(
            userLocation = userLocation,
            apiEndpoints = apiEndpoints,
            deviceInfo = deviceInfo
        )
    }

    /**
     * Create API endpoints map
     */
    private fun createApiEndpointsMap(): WritableMap {
        // Values are fixed per build: three are literal strings and two are read from AppConstants
        // fields.
        return Arguments.createMap().apply {
            putString("base", "https://api.courier.example/v6/")
            putString("business", "https://business-api.courier.example/v1/")
            putString("tracking", AppConstants.prefsKey)
            putString("map", "https://maps-api.courier.example/v1/")
            putString("butlerChatBot", AppConstants.tokenKey)
        }
    }

    private fun createDeviceInfoMap(): WritableMap {
        // Reads the PrilariaApp singleton directly rather than the app instance that
        // getGlobalConfig passed to getGlobalConfigMap.
        val app = PrilariaApp.getInstance()
        return Arguments.createMap().apply {
            putString("manufacturer", Build.MANUFACTURER)
            putString("model", Build.MODEL)
            // The SDK level is sent twice, as a string under osVersion and as an integer under
            // sdkVersion.
            putString("osVersion", Build.VERSION.SDK_INT.toString())
            putInt("sdkVersion", Build.VERSION.SDK_INT)
            putString("deviceId", AppUtils.getDeviceId(app.applicationContext, app.getDeviceIdProvider()))
        }
    }

    private fun createGlobalConfigMap(
        userLocation: WritableMap,
        apiEndpoints: WritableMap,
        deviceInfo: WritableMap
    ): WritableMap {
        return Arguments.createMap().apply {
            putMap("user_location", userLocation)
            // Both environment labels are constants, and search_labels is always an empty map.
            putString("runtime_environment", "RELEASE")
            putString("api_environment", "live")
            putMap("api_endpoints", apiEndpoints)
            putString("app_version", AppUtils.getVersionCode(reactCtx))
            putMap("device_info", deviceInfo)
            putMap("search_labels", Arguments.createMap())
        }
    }
}

/*
 * Exposes search-screen callbacks to JavaScript under the name "RNGlobalSearchTurboModule". Each
 * method writes a debug log line and resolves its promise with true. Any Exception inside a
 * method's try block is passed to the base class's Promise.rejectError, which logs it and rejects
 * the promise with code "ERROR". No method keeps state, so calls are independent and may arrive in
 * any order.
 */
package com.prilaria.react.modules

import app.bridge2.AppLogger
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilaria.react.base.RNBaseModule

@ReactModule(name = GlobalSearchTurboModule.NAME)
class GlobalSearchTurboModule(reactContext: ReactApplicationContext) : RNBaseModule(reactContext) {


    companion object {
        const val NAME = "RNGlobalSearchTurboModule"
    }

    override fun getName(): String = NAME

    @ReactMethod
    fun onItemSelected(itemData: ReadableMap, index: Int, promise: Promise) {
        try {
            AppLogger.debug("Item selected at index: $index")
            promise.resolve(true)
        } catch (e: Exception) {
            // rejectError here is the Promise extension inherited from RNBaseModule. It is visible
            // only because this class extends that base.
            promise.rejectError("Failed to handle item selection", e)
        }
    }

    @ReactMethod
    fun onStoreSelected(storeData: ReadableMap, index: Int, promise: Promise) {
        try {
            AppLogger.debug("Store selected at index: $index")
            promise.resolve(true)
        } catch (e: Exception) {
            promise.rejectError("Failed to handle store selection", e)
        }
    }

    @ReactMethod
    fun onSpecialOrderClick(searchWord: String, type: String, serviceResult: Int, itemResult: Int, promise: Promise) {
        try {
            // Only searchWord and type reach the log line, for example "Special order click: milk,
            // type: item".
            AppLogger.debug("Special order click: $searchWord, type: $type")
            promise.resolve(true)
        } catch (e: Exception) {
            promise.rejectError("Failed to handle special order click", e)
        }
    }

    @ReactMethod
    fun hideLoadingIndicator(promise: Promise) {
        try {
            AppLogger.debug("Hide loading indicator")
            promise.resolve(true)
        } catch (e: Exception) {
            promise.rejectError("Failed to hide loading indicator", e)
        }
    }

    @ReactMethod
    fun dismissKeyboard(promise: Promise) {
        try {
            AppLogger.debug("Dismiss keyboard")
            promise.resolve(true)
        } catch (e: Exception) {
            promise.rejectError("Failed to dismiss keyboard", e)
        }
    }

    @ReactMethod
    fun logAnalyticsEvent(eventName: String, parameters: ReadableMap, promise: Promise) {
        try {
            // Only the event name is logged here. Analytics events are dispatched through
            // RNAnalyticEventBridge.
            AppLogger.debug("Analytics event: $eventName")
            promise.resolve(true)
        } catch (e: Exception) {
            promise.rejectError("Failed to log analytics event", e)
        }
    }
}

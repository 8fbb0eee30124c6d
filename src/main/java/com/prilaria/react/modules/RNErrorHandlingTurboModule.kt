/*
 * Receives error reports from JavaScript, fills in defaults for missing fields, logs them and
 * resolves the caller's promise. Both entry points parse the ReadableMap through getErrorDetails,
 * substitute a type-specific message when the message is empty, and hand off to a private handler.
 * Any exception rejects the promise through the inherited rejectError. Only the unauthorized path
 * does more than log: it passes a context to AppPrefs.handleSessionExpired.
 */
package com.prilaria.react.modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.prilaria.react.base.RNBaseModule
import com.prilaria.utils.AppPrefs
import app.bridge2.AppLogger

@ReactModule(name = RNErrorHandlingTurboModule.NAME)
class RNErrorHandlingTurboModule(reactContext: ReactApplicationContext) : RNBaseModule(reactContext) {

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun notifyNetworkError(errorDetails: ReadableMap, promise: Promise) {
        try {
            // Example: a map holding only endpoint "/orders" yields an empty message, which
            // ifEmpty below replaces with "Network error", while statusCode stays 0 and errorType
            // becomes "unknown".
            val details = errorDetails.getErrorDetails()
            val networkDetails = details.copy(
                message = details.message.ifEmpty { "Network error" }
            )
            handleNetworkError(networkDetails)
            promise.resolve(null)
        } catch (e: Exception) {
            rejectError(promise, "Failed to notify network error", e)
        }
    }

    @ReactMethod
    fun notifyUnauthorizedError(errorDetails: ReadableMap, promise: Promise) {
        try {
            val details = errorDetails.getErrorDetails()
            val unauthorizedDetails = details.copy(
                message = details.message.ifEmpty { "Unauthorized access" }
            )
            handleUnauthorizedError(unauthorizedDetails)
            promise.resolve(null)
        } catch (e: Exception) {
            rejectError(promise, "Failed to notify unauthorized error", e)
        }
    }

    private fun handleNetworkError(details: ErrorDetails) {
        AppLogger.warn(
            "Network error notified: endpoint=${details.endpoint}, " +
                "errorType=${details.errorType}, message=${details.message}"
        )
    }

    private fun handleUnauthorizedError(details: ErrorDetails) {
        AppLogger.warn(
            "Unauthorized error notified: endpoint=${details.endpoint}, " +
                "statusCode=${details.statusCode}, message=${details.message}"
        )
        // Prefer the current activity, fall back to the application context
        val context = reactCtx.currentActivity ?: reactCtx.applicationContext
        // When neither an activity nor an application context is available, AppPrefs is never
        // called and only an error is logged.
        if (context != null) {
            AppPrefs.handleSessionExpired(context)
            AppLogger.info("User logged out due to unauthorized error from React Native")
        } else {
            AppLogger.error("Context not available, cannot logout user")
        }
    }

    private data class ErrorDetails(
        val endpoint: String,
        val statusCode: Int,
        val message: String,
        val errorType: String
    )

    companion object {
        const val NAME = "RNErrorHandlingTurboModule"
    }

    /**
     * Missing string keys fall back to "unknown" or to an empty message. statusCode is read only
     * when the key exists, because getInt on a missing key throws; a present but non-numeric value
     * still throws, and the caller's catch turns that into a rejection.
     */
    private fun ReadableMap.getErrorDetails(): ErrorDetails {
        return ErrorDetails(
            endpoint = getString("endpoint") ?: "unknown",
            statusCode = if (hasKey("statusCode")) getInt("statusCode") else 0,
            message = getString("message") ?: "",
            errorType = getString("errorType") ?: "unknown"
        )
    }
}

/*
 * Provides shared helpers for this app's React Native modules: building a location map, and
 * settling a Promise with logging. getAppOrReject casts the application context to PrilariaApp and
 * rejects the promise when the cast fails. rejectError logs the failure, then rejects with code
 * "ERROR". safeResolve resolves with the block's result, or sends any Exception to rejectError.
 * The non-extension overloads forward to the extension forms.
 */
package com.prilaria.react.base

import app.bridge2.AppLogger
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.prilaria.utils.PrilariaApp

abstract class RNBaseModule(protected val reactCtx: ReactApplicationContext) : ReactContextBaseJavaModule(reactCtx) {

    /**
     * The timestamp is the wall-clock time in milliseconds when the map is built, stored as a
     * double.
     */
    protected fun createLocationMap(latitude: Double, longitude: Double, available: Boolean): WritableMap {
        return Arguments.createMap().apply {
            putDouble("latitude", latitude)
            putDouble("longitude", longitude)
            putDouble("timestamp", System.currentTimeMillis().toDouble())
            putBoolean("isLocationAvailable", available)
        }
    }

    /**
     * Returns null after rejecting, so callers must stop on null, as in `promise.getAppOrReject()
     * ?: return`, or they would settle the promise a second time.
     */
    protected fun Promise.getAppOrReject(): PrilariaApp? {
        val app = reactCtx.applicationContext as? PrilariaApp
        if (app == null) {
            rejectError("Application context not available")
        }
        return app
    }

    @JvmName("getAppOrRejectFor")
    protected fun getAppOrReject(promise: Promise): PrilariaApp? = promise.getAppOrReject()

    @JvmName("rejectErrorFor")
    protected fun rejectError(promise: Promise, message: String, exception: Exception? = null) =
        promise.rejectError(message, exception)

    /**
     * With an exception, the rejection text becomes "message: exception.message", for example
     * "Failed to get currency config: boom".
     */
    protected fun Promise.rejectError(message: String, exception: Exception? = null) {
        if (exception != null) {
            AppLogger.errorWithThrowable(message, exception)
            reject("ERROR", "$message: ${exception.message}", exception)
        } else {
            AppLogger.error(message)
            reject("ERROR", message)
        }
    }

    /**
     * Only Exception is caught, so an Error thrown by block escapes and leaves the promise
     * unsettled. A null result resolves with null.
     */
    protected inline fun <T> Promise.safeResolve(
        errorMessage: String,
        block: () -> T?
    ) {
        try {
            resolve(block())
        } catch (e: Exception) {
            rejectError(errorMessage, e)
        }
    }
}

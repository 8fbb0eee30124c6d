package app.location4

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import app.common.Utils
import app.common.eiLog
import com.prilaria.utils.ApiAvailabilityHelper

abstract class FusedLocationUtils(@JvmField protected val context: Context) {

    companion object {

        @JvmStatic
        fun createInstance(
            context: Context, currentLocationListener: LocationCallback2?
        ): FusedLocationUtils {
            // HMS-only devices get FusedLocationHelper; all others get FusedLocationUtils2.
            val helper: FusedLocationUtils = if (ApiAvailabilityHelper.isHmsOnly()) {
                FusedLocationHelper(context)
            } else {
                FusedLocationUtils2(context)
            }

            // The listener is set after construction, so subclass constructors see it as null.
            helper.listener = currentLocationListener

            return helper
        }
    }

    /**
     * Current location listener.
     */
    @JvmField
    protected var listener: LocationCallback2? = null

    /**
     * Last location request params
     */
    @JvmField
    protected var requestParams: LocationOptions? = null

    /**
     * Mark that we are solving location settings
     */
    @JvmField
    protected var isResolving: Boolean = false

    /**
     * Mark that we are trying to deliver location
     */
    @JvmField
    protected var isRequestPending: Boolean = false

    /**
     * Valid only when auto location pending and
     * permission requested by the activity
     */
    @JvmField
    protected var isPermissionPending: Boolean = false

    /**
     * Location request code
     */
    @JvmField
    protected val requestCode: Int = 100

    @JvmField
    protected var helper: Utils = Utils(context)

    /**
     * Used to request location
     */
    abstract fun requestLocation(requestParams: LocationOptions, source: String)

    abstract fun stopUpdates()

    abstract fun startUpdates()

    /**
     * Notify listener about an error
     */
    protected fun notifyListenerError() {
        // Errors are reported through onUpdatesStarted; the listener has no separate error
        // callback.
        listener?.onUpdatesStarted()
    }

    /**
     * Check if we are busy
     * @return isRequestPending || isPermissionPending
     */
    fun isBusy(): Boolean {
        return isRequestPending || isPermissionPending
    }

    @CallSuper
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Results for other request codes are ignored, so the host activity may forward every
        // result here.
        if (requestCode == this.requestCode) {
            eiLog("tloc1 FusedLocationUtils: setOnActivityResult, resolved OK: ${resultCode == RESULT_OK}")
            when (resultCode) {
                RESULT_OK -> {
                    // reset permission pending
                    isPermissionPending = false
                    // check if we are busy solving
                    if (!isResolving) {
                        // now we are resolving
                        isResolving = true
                        // Replays the last request; nothing happens if no request was made yet.
                        requestParams?.let { requestLocation(it, "OnActivityResult") }
                    }
                }

                else -> {
                    // notify listener
                    notifyListenerError()
                }
            }
        }
    }
}

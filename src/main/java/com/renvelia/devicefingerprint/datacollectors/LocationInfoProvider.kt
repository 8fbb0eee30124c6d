package com.renvelia.devicefingerprint.datacollectors

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.renvelia.base.extensions.resumeIfActive
import com.renvelia.devicefingerprint.DeviceFingerprint
import com.renvelia.devicefingerprint.tools.CrashReporter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Manager for location related data
 * Collects info used to build location coordinate object
 *
 */
class LocationInfoProvider internal constructor(private val context: Context) {
    /**
     * The service is fetched on first use, not when the provider is constructed.
     */
    private val locationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    private var locationListener: LocationListener? = null
    /**
     * Counts outstanding requestLocationUpdates2 calls. Only the first call registers a listener,
     * and the listener is removed only when the count drops back to zero.
     */
    private val requestCount = AtomicInteger(0)
    /**
     * Guards requestCount and locationListener together, so registering and unregistering cannot
     * interleave.
     */
    private val lock = Object()

    /**
     * Checks whether coarse location permissions have been authorized
     *
     * @return true if coarse location permission has been granted
     * @see isLocationEnabled
     */
    internal fun hasCoarseLocationPermission(): Boolean {
        var hasCoarseLocationPermission = false
        try{
            hasCoarseLocationPermission = DeviceFingerprint.hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return hasCoarseLocationPermission
    }

    /**
     * Checks whether fine location permissions have been authorized
     *
     * @return true if fine location permission has been granted
     */
    internal fun hasFineLocationPermission(): Boolean {
        var hasFineLocationPermission = false
        try{
            hasFineLocationPermission = DeviceFingerprint.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return hasFineLocationPermission
    }

    /**
     * Checks whether device location is enabled
     * Check LocationManager.GPS_PROVIDER and LocationManager.NETWORK_PROVIDER at same time + API level 28+
     *
     * @return boolean True if device location is enabled
     * @see hasCoarseLocationPermission
     */
    internal fun isLocationEnabled(): Boolean {
        var isLocationEnabled = false
        try{
            // API 28+ asks LocationManager directly. Older versions read the secure location-mode
            // setting.
            isLocationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                val locationMode = try {
                    Settings.Secure.getInt(
                        context.contentResolver,
                        Settings.Secure.LOCATION_MODE
                    )
                } catch (e: Throwable) {
                    CrashReporter.logCrash(e)
                    // An unreadable setting counts as off, which sends the check on to the
                    // per-provider fallback.
                    Settings.Secure.LOCATION_MODE_OFF
                }

                if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
                    true
                } else {
                    // Even with the mode reported off, the result is still true if the GPS or
                    // network provider is enabled.
                    isGpsProviderEnabled() || isNetworkProviderEnabled()
                }
            }
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return isLocationEnabled
    }

    /**
     * Checks whether device location is enabled, falling back to false on failure.
     *
     * @return boxed true if device location is enabled
     */
    internal fun isLocationEnabledSafe(): Boolean? {
        // Never returns null. The result stays false if the check throws.
        var enabled: Boolean? = false
        try{
            enabled = isLocationEnabled()
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return enabled
    }

    /**
     * Checks whether GPS provider is enabled.
     *
     * @return true if GPS provider is enabled, false otherwise.
     */
    internal fun isGpsProviderEnabled(): Boolean {
        var isGpsProviderEnabled = false
        try{
            isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return isGpsProviderEnabled
    }

    /**
     * Checks whether network provider is enabled.
     *
     * @return true if network provider is enabled, false otherwise.
     */
    internal fun isNetworkProviderEnabled(): Boolean {
        var isNetworkEnabled = false
        try{
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return isNetworkEnabled
    }

    /**
     * Retrieves location data from the Mobile Device
     * Updates every two seconds or every meter moved
     *
     * @see getLastKnownLocation2
     **/
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates2(notify: Boolean) {
        synchronized(lock) {
            // The count grows even on this early return, so each call needs exactly one matching
            // removeLocationUpdates.
            if (requestCount.incrementAndGet() > 1) {
                return // Already requesting updates
            }
            try {
                // The listener is stored before registering, so removeLocationUpdates can still
                // clear it once the count reaches zero, even if registration threw.
                locationListener = LocationUpdateListener(this, notify)
                try {
                    // GPS only. An update comes at most every 2000 ms or after 1 metre of
                    // movement, and is delivered on the main thread.
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        2000L,
                        1f,
                        locationListener!!,
                        Looper.getMainLooper()
                    )
                } catch (e: Throwable) {
                    CrashReporter.logCrash(e)
                }
            } catch (e: Throwable) {
                CrashReporter.logCrash(e)
            }
        }
    }

    /**
     * Removes request for location updates - stops periodic location updates
     *
     * @see getLastKnownLocation2
     */
    fun removeLocationUpdates() {
        synchronized(lock) {
            // Clamps surplus removals. Otherwise a count of -1 would make the next request reach 0
            // and skip registering. With the clamp, the next request reaches 1 and registers.
            if (requestCount.decrementAndGet() < 0) {
                requestCount.set(0)
            }
        }

        // A request may arrive between the two locked blocks, so the count is read again before
        // unregistering.
        synchronized(lock) {
            try{
                if (requestCount.get() == 0 && locationListener != null) {
                    locationManager.removeUpdates(locationListener!!)
                    locationListener = null
                }
            } catch (e: Throwable){
                CrashReporter.logCrash(e)
            }
        }
    }

    /**
     * Retrieves last known location for the Mobile Device
     *
     * @return Most accurate last known location for the Mobile Device
     * @see requestLocationUpdates2
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation2(): Location? {
        var lastKnownLocation: Location? = null
        try{
            // Only providers that are currently enabled are queried.
            val providers: List<String> = locationManager.getProviders(true)

            var mostAccurate: Location? = null
            for (provider in providers) {
                val l: Location? = locationManager.getLastKnownLocation(provider)
                // A smaller accuracy radius is better, so a 12 m fix replaces a 40 m one. The
                // result stays null if no provider has a fix.
                if (l != null && (mostAccurate == null || l.accuracy < mostAccurate!!.accuracy)) {
                    mostAccurate = l
                }
            }
            lastKnownLocation = mostAccurate
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return lastKnownLocation
    }

    @SuppressLint("MissingPermission")
    suspend fun getAddressFromLocationSafe(
        latitude: Double,
        longitude: Double
    ): android.location.Address? {
        // The whole lookup is capped at 500 ms. On timeout, withTimeoutOrNull yields null.
        val timeoutMillis = 500L
        var address: android.location.Address? = null
        try{
            address = withTimeoutOrNull(timeoutMillis) {
                suspendCancellableCoroutine<android.location.Address?> { cont ->
                    try {
                        // Uses the English locale, so address fields do not depend on the device
                        // language.
                        val geocoder = Geocoder(context, Locale.ENGLISH)
                        // With no geocoder backend, resolves to null straight away.
                        if (!Geocoder.isPresent()) {
                            cont.resume(null)
                            return@suspendCancellableCoroutine
                        }
                        // API 33+ uses the asynchronous listener. Older versions run the
                        // deprecated synchronous call on a worker thread.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val geocodeCallback = object : Geocoder.GeocodeListener {
                                // This callback can fire after the 500 ms timeout has already
                                // cancelled the continuation.
                                override fun onGeocode(addresses: MutableList<Address>) {
                                    if (addresses.isNotEmpty()) {
                                        cont.resumeIfActive(addresses[0])
                                    } else {
                                        cont.resumeIfActive(null)
                                    }
                                }

                                override fun onError(errorMessage: String?) {
                                    cont.resumeIfActive(null)
                                }
                            }
                            // Only one result is requested, since only the first address is used.
                            geocoder.getFromLocation(latitude, longitude, 1, geocodeCallback)
                        } else {
                            Thread {
                                @Suppress("DEPRECATION")
                                try {
                                    val list = geocoder.getFromLocation(latitude, longitude, 1)
                                    cont.resumeIfActive(list?.firstOrNull())
                                } catch (e: Throwable) {
                                    CrashReporter.logCrash(e)
                                    cont.resumeIfActive(null)
                                }
                            }.start()
                        }
                    } catch (e: Throwable) {
                        CrashReporter.logCrash(e)
                        cont.resumeIfActive(null)
                    }
                }
            }
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return address
    }

}

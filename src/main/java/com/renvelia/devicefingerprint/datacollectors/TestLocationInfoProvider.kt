package com.renvelia.devicefingerprint.datacollectors

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.renvelia.base.extensions.resumeIfActive
import com.renvelia.devicefingerprint.DeviceFingerprint
import com.renvelia.devicefingerprint.tools.CrashReporter.logCrash
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Provides location data using the FusedLocationProvider API and the Android location APIs.
 */
internal class TestLocationInfoProvider(private val context: Context) {
    // Shared FusedLocationProviderClient
    private val fusedLocationClientLazy: Lazy<FusedLocationProviderClient> = lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    private val locationManagerLazy: Lazy<LocationManager> = lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Checks if Google Play Services are available on the device.
     * @return true if Google Play Services are available, false otherwise
     */
    fun isGooglePlayServicesAvailable(): Boolean {
        return try {
            // Any result other than SUCCESS, such as a required update or a disabled service,
            // counts as unavailable.
            com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context
            ) == com.google.android.gms.common.ConnectionResult.SUCCESS
        } catch (e: Throwable) {
            logCrash(e)
            false
        }
    }

    /**
     * Checks if the location permission is granted.
     * @return true if location permission is granted, false otherwise
     */
    fun hasFineLocationPermission(): Boolean {
        return try {
            DeviceFingerprint.helper.hasPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        } catch (e: Throwable) {
            logCrash(e)
            false
        }
    }

    /**
     * Checks if the location permission is granted.
     * @return true if location permission is granted, false otherwise
     */
    fun hasCoarseLocationPermission(): Boolean {
        return try {
            DeviceFingerprint.helper.hasPermission(
                context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } catch (e: Throwable) {
            logCrash(e)
            false
        }
    }


    @SuppressLint("MissingPermission")
    suspend fun getLastKnownLocation(): android.location.Location? {
        return try {
            // lastLocation yields null when no fix is cached, and a result slower than 500 ms also
            // gives null.
            withTimeoutOrNull(500) {
                fusedLocationClientLazy.value.lastLocation.await()
            }
        } catch (e: Throwable) {
            logCrash(e)
            return null
        }
    }

    /**
     * Gets the current location using FusedLocationProvider.
     * This method waits for a fresh location update rather than returning cached values.
     * @return Location if available, null otherwise
     */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): android.location.Location? {
        return try {
            getFreshLocationWithTimeout()
        } catch (e: Throwable) {
            logCrash(e)
            null
        }
    }

    /**
     * Gets a fresh location from the FusedLocationProvider with a timeout.
     * This method requests a location update rather than returning a cached location.
     * @return Location if available, null otherwise
     */
    @SuppressLint("MissingPermission", "VisibleForTests")
    suspend fun getFreshLocationWithTimeout(): android.location.Location? {
        return try {
            // Any outcome past 500 ms returns null rather than throwing, including when no fix
            // arrives because location is off or the permission is missing.
            withTimeoutOrNull(500) {
                suspendCancellableCoroutine<Location?> { continuation ->
                    val fusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(context.applicationContext)

                    // The callback removes itself on the first result or on unavailability, so at
                    // most one update is consumed and the request does not keep running after the
                    // continuation ends.
                    val locationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            // Remove updates after receiving first result
                            fusedLocationClient.removeLocationUpdates(this)

                            // resume on an already completed continuation throws, so this guard
                            // keeps a late result from crashing after the first one or a null from
                            // onLocationAvailability has been delivered.
                            if (!continuation.isCompleted) {
                                continuation.resume(locationResult.lastLocation)
                            }
                        }

                        override fun onLocationAvailability(availability: LocationAvailability) {
                            // If location is not available, return null after remove this callback
                            if (!availability.isLocationAvailable && !continuation.isCompleted) {
                                fusedLocationClient.removeLocationUpdates(this)
                                continuation.resume(null)
                            }
                        }
                    }

                    // Setup location request for a fresh update
                    val locationRequest = createLocationRequest()

                    // Request location updates
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )

                    // Handle cancellation
                    continuation.invokeOnCancellation {
                        fusedLocationClient.removeLocationUpdates(locationCallback)
                    }
                }
            }
        } catch (e: Throwable) {
            logCrash(e)
            null
        }
    }

    /**
     * Gets the best last known location from any available provider.
     * @return Location if available, null otherwise
     */
    @SuppressLint("MissingPermission")
    fun getBestLastKnownLocation(): android.location.Location? {
        return try {
            val locationManager = locationManagerLazy.value

            // Get the best location from any provider
            val providers = locationManager.getProviders(true)
            var bestLocation: android.location.Location? = null

            // With no enabled providers or no cached fix on any of them, the loop leaves
            // bestLocation null.
            for (provider in providers) {
                val location = locationManager.getLastKnownLocation(provider) ?: continue

                // A smaller accuracy value is a tighter radius, so the lowest one wins; on a tie
                // the provider seen first is kept, e.g. 12 m beats 30 m.
                if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                    bestLocation = location
                }
            }

            bestLocation
        } catch (e: Throwable) {
            logCrash(e)
            null
        }
    }

    /**
     * Checks if location services are enabled on the device.
     * @return true if location services are enabled, false otherwise
     */
    suspend fun isLocationEnabled(): Boolean {
        return try {
            // First check if Google Play Services are available
            if (isGooglePlayServicesAvailable()) {
                // If Google Play Services are available, check using FusedLocationProvider
                checkLocationSettings() || isLocationServiceEnabled()
            } else {
                // If Google Play Services are not available, check using Android Location API
                isLocationServiceEnabled()
            }
        } catch (e: Throwable) {
            logCrash(e)
            false
        }
    }

    internal fun isLocationServiceEnabled(): Boolean {
        return try {
            // From API 28 LocationManager reports the master location switch directly; earlier
            // versions read it from secure settings.
            when (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                true -> {
                    locationManagerLazy.value.isLocationEnabled
                }

                false -> {
                    // For older devices, check if location is enabled through Settings
                    val locationMode = try {
                        Settings.Secure.getInt(
                            context.contentResolver,
                            Settings.Secure.LOCATION_MODE
                        )
                    } catch (e: Throwable) {
                        logCrash(e)
                        Settings.Secure.LOCATION_MODE_OFF
                    }

                    // If reading LOCATION_MODE fails it counts as off, and the answer then rests
                    // on the GPS and network provider checks.
                    locationMode != Settings.Secure.LOCATION_MODE_OFF ||
                            isGpsProviderEnabled() || isNetworkProviderEnabled()
                }
            }
        } catch (e: Throwable) {
            logCrash(e)
            false
        }
    }

    /**
     * Checks if GPS provider is enabled.
     * @return true if GPS provider is enabled, false otherwise
     */
    internal fun isGpsProviderEnabled(): Boolean {
        return try {
            locationManagerLazy.value.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        } catch (e: Throwable) {
            logCrash(e)
            false
        }
    }

    /**
     * Checks if Network provider is enabled.
     * @return true if Network provider is enabled, false otherwise
     */
    internal fun isNetworkProviderEnabled(): Boolean {
        return try {
            locationManagerLazy.value.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
        } catch (e: Throwable) {
            logCrash(e)
            false
        }
    }

    /**
     * Gets address from coordinates using Geocoder with a safe timeout.
     * This method handles errors internally and returns null instead of throwing exceptions.
     * @param latitude Latitude coordinate
     * @param longitude Longitude coordinate
     * @return Address if available, null otherwise
     */
    @Suppress("DEPRECATION")
    suspend fun getAddressFromLocationSafe(latitude: Double, longitude: Double): Address? {
        return try {
            withTimeoutOrNull(500) {
                suspendCancellableCoroutine<Address?> { continuation ->
                    try {
                        // Locale.ENGLISH fixes the language of the returned address fields
                        // whatever the device locale is.
                        val geocoder = Geocoder(context, Locale.ENGLISH)

                        // Check if Geocoder is available
                        if (!Geocoder.isPresent()) {
                            continuation.resume(null)
                            return@suspendCancellableCoroutine
                        }

                        // The listener overload of getFromLocation is used from API 33; below that
                        // the blocking overload runs on a separate thread.
                        when (Build.VERSION.SDK_INT >= 33) {
                            true -> {
                                // Using the callback-based API for newer Android versions
                                geocoder.getFromLocation(latitude,
                                    longitude,
                                    1,
                                    object : Geocoder.GeocodeListener {
                                        override fun onGeocode(addresses: MutableList<Address>) {
                                            // With maxResults of 1 only the first address is used;
                                            // an empty list gives null.
                                            if (addresses.isNotEmpty()) {
                                                continuation.resumeIfActive(addresses[0])
                                            } else {
                                                continuation.resumeIfActive(null)
                                            }
                                        }

                                        override fun onError(errorMessage: String?) {
                                            continuation.resumeIfActive(null)
                                        }
                                    })
                            }

                            false -> {
                                // Using the deprecated API for older Android versions
                                Thread {
                                    try {
                                        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                                        continuation.resumeIfActive(addresses?.firstOrNull())
                                    } catch (e: Throwable) {
                                        logCrash(e)
                                        continuation.resumeIfActive(null)
                                    }
                                }.start()
                            }
                        }
                    } catch (e: Throwable) {
                        logCrash(e)
                        continuation.resumeIfActive(null)
                    }
                }
            }
        } catch (e: Throwable) {
            logCrash(e)
            null
        }
    }

    /**
     * True only when the settings client confirms, within 500 ms, that the current settings
     * satisfy a request built by createLocationRequest.
     */
    private suspend fun checkLocationSettings(): Boolean {
        return try {
            // Location settings request
            val client = LocationServices.getSettingsClient(context)
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest())
                .setAlwaysShow(false)

            // await throws when the device settings cannot satisfy the request, and that exception
            // lands in the catch below as false; a timeout gives null, which is also false.
            val locationSettingsResponse = withTimeoutOrNull(500) {
                client.checkLocationSettings(builder.build()).await()
            }
            locationSettingsResponse != null
        } catch (e: Throwable) {
            logCrash(e)
            false
        }
    }

    private fun createLocationRequest(): LocationRequest {
        // Fine permission selects high-accuracy priority; coarse only falls back to balanced
        // power. One update with zero interval asks for a single fix as soon as possible.
        return LocationRequest.create().apply {
            priority = when {
                hasFineLocationPermission() -> LocationRequest.PRIORITY_HIGH_ACCURACY // Use GPS
                else -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY // Use WiFi/cell towers
            }
            numUpdates = 1
            interval = 0
        }
    }
}

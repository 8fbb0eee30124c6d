/*
 * Stores and reads the user's location in SessionManager under string keys. There are two sets: a
 * device fix (current_lat/current_long) and a manually picked place with address details, a
 * pick-on-map flag and a set time. Coordinates are saved as text and parsed back into Double by
 * the LatLng getters. resolveLocation chooses among them: the manual place if flagged and present,
 * otherwise the device fix, otherwise defaultLocation. The class also wraps permission,
 * location-service and mock-provider checks.
 */
package app.location4

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Pair
import app.common.AppConstants
import app.common.SessionManager
import app.common.Utils
import app.user.UserMode
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.location.LocationResultData
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.prilaria.utils.location.LatLng

/**
 * Context may be null. isLocationServiceEnabled and isLocationMocked then return false.
 */
class LocationStore(private val sessionManager: SessionManager, private val context: Context?) {

    /**
     * Sets the pick-on-map flag and restarts the expiry clock along with the fields. A null
     * savedAddressId is stored as -1.
     */
    fun saveManualLocation(locationResult: LocationResultData) {
        sessionManager.saveBoolean("user_select_pick_on_map", true)
        sessionManager.saveString("current_manual_lat", "${locationResult.latitude}")
        sessionManager.saveString("current_manual_long", "${locationResult.longitude}")
        sessionManager.saveUniLong("manual_location_set_time", System.currentTimeMillis())
        // Save full bookmark bean for bookmark case
        sessionManager.saveObject(
            "manual_location_bookmark",
            locationResult.bookmarkPlaceBean
        )
        // Save specific fields
        sessionManager.saveString(
            "manual_location_subaddress",
            locationResult.subAddress
        )
        sessionManager.saveString("manual_location_area", locationResult.area)
        sessionManager.saveString("manual_location_city", locationResult.city)
        sessionManager.saveString(
            "manual_location_address",
            locationResult.address
        )
        sessionManager.saveInt(
            "manual_location_saved_id",
            locationResult.savedAddressId ?: -1
        )
        sessionManager.saveString(
            "manual_location_saved_name",
            locationResult.addressName
        )
    }

    fun isManualLocationExpired(): Boolean {
        if (!isManualPickedOnMap()) {
            return false
        }
        val manualLocationSetTime = sessionManager.getUniLong("manual_location_set_time")
        val currentTime = System.currentTimeMillis()
        // 10800000 ms is three hours. A location set at time t counts as expired from exactly t +
        // 3 h, because the check uses >=.
        return currentTime - manualLocationSetTime >= 10800000L
    }


    /**
     * Restarts the three-hour window without changing any stored coordinates.
     */
    fun touchManualLocationTime() {
        sessionManager.saveUniLong(
            "manual_location_set_time",
            System.currentTimeMillis()
        )
    }

    /**
     * Couriers need fine permission, which hasFinePermission also requires coarse for. Other roles
     * need only coarse. In both cases location services must be on.
     */
    fun isLocationReady(): Boolean {
        val hasPermission =
            if (Utils.userRole == UserMode.COURIER)
                hasFinePermission() else hasCoarsePermission()
        return hasPermission && isLocationServiceEnabled()
    }


    /**
     * Recomputed on every read, so it reflects whatever was last saved or cleared.
     */
    val location: LatLng
        get() = resolveLocation()

    /**
     * Fixed coordinates used by resolveLocation and by each coordinate getter whenever a stored
     * value is missing.
     */
    val defaultLocation: LatLng
        get() = LatLng(23.8859, 45.0792)

    val fallbackLocation: LatLng
        get() {
            // The country code is compared ignoring case, so "eg" also selects Cairo.
            if (AppPrefs.isLoggedIn()
                && AppConstants.userDetail != null
                && AppConstants.userDetail!!.user.countryCode.equals("EG", true)
            ) {
                // Cairo, Egypt
                return LatLng(30.0444, 31.2357)
            }
            // Default: Riyadh, Saudi Arabia
            return LatLng(24.802478, 46.652335)
        }

    /**
     * If the manual flag is set but its coordinates are missing, the device fix is used instead.
     * An exception, such as a NumberFormatException from a malformed stored coordinate, is
     * reported and defaultLocation is returned.
     */
    fun resolveLocation(): LatLng {
        return try {
            if (isManualPickedOnMap() && hasManualLocation()) {
                return manualLatLng
            }
            if (hasCurrentLocation()) {
                return currentLatLng
            }
            return defaultLocation
        } catch (e: Exception) {
            SentryErrorReporter().logCaughtError(
                "LocationInfo - exception getting location",
                null,
                listOf(Pair("exception", e.message ?: ""))
            )
            defaultLocation
        }
    }

    /**
     * Returns the area when it is non-empty, otherwise the full address, otherwise "".
     */
    val manualAreaOrAddress: String
        get() = sessionManager.getString("manual_location_area")?.takeIf {
            it.isNotEmpty()
        } ?: sessionManager.getString("manual_location_address") ?: ""

    val manualAddress: String
        get() = sessionManager.getString("manual_location_address") ?: ""

    /**
     * A missing key falls back to the default coordinate for that axis alone. A malformed value
     * throws, and resolveLocation is the only caller shown that catches it.
     */
    val manualLatLng: LatLng
        get() {
            val lat =
                sessionManager.getString("current_manual_lat")?.toDouble()
                    ?: defaultLocation.latitude
            val long =
                sessionManager.getString("current_manual_long")?.toDouble()
                    ?: defaultLocation.longitude
            return LatLng(lat, long)
        }

    val bookmarkLocation: BookmarkPlaceBean?
        get() {
            return sessionManager.getObject(
                "manual_location_bookmark", BookmarkPlaceBean::class.java
            ) as BookmarkPlaceBean?
        }

    val manualCity: String
        get() = sessionManager.getString("manual_location_city") ?: ""

    val manualSubaddress: String?
        get() = sessionManager.getString("manual_location_subaddress")

    /**
     * Same parsing as manualLatLng but from the device-fix keys, with the same per-axis fallback
     * and the same throw on bad text.
     */
    val currentLatLng: LatLng
        get() {
            val lat = sessionManager.getString("current_lat")?.toDouble()
                ?: defaultLocation.latitude
            val long = sessionManager.getString("current_long")?.toDouble()
                ?: defaultLocation.longitude
            return LatLng(lat, long)
        }

    val userLocationName: String
        get() {
            return sessionManager.getString("user_location_name") ?: ""
        }

    // BaseStoreFragment.syncLocationToServer reads these; the stored manual city and area
    // (GUESS: the only city/area this store keeps).
    fun hasCityAndArea(): Boolean = getCity().isNotEmpty() && getArea().isNotEmpty()

    /**
     * Only manual-pick data is read here, so a device fix alone yields an empty city.
     */
    fun getCity(): String = manualCity

    fun getArea(): String = manualAreaOrAddress

    fun hasAnyLocation(): Boolean {
        // && binds tighter than ||, so this means: a device fix, or a flagged manual pick that has
        // both coordinates.
        return hasCurrentLocation() || isManualPickedOnMap() && hasManualLocation()
    }

    fun hasManualLocation(): Boolean {
        // TextUtils.isEmpty treats null as empty, so a cleared key counts as absent.
        return !TextUtils.isEmpty(
            sessionManager.getString("current_manual_lat")
        ) && !TextUtils.isEmpty(
            sessionManager.getString("current_manual_long")
        )
    }

    fun hasCurrentLocation(): Boolean {
        return !TextUtils.isEmpty(sessionManager.getString("current_lat")) && !TextUtils.isEmpty(
            sessionManager.getString("current_long")
        )
    }

    fun hasCoarsePermission(): Boolean {
        return Utils.checkPermissionGranted(
            Manifest.permission.ACCESS_COARSE_LOCATION, context
        )
    }

    fun hasLocation(): Boolean = hasAnyLocation()

    /** Whether the device's last known fix came from a mock location provider. */
    @Suppress("DEPRECATION", "MissingPermission")
    fun isLocationMocked(): Boolean {
        // Returns false when the context or the LocationManager service is missing, before any
        // permission check.
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        if (!hasCoarsePermission()) return false
        // Tries the GPS provider's last fix first and then the network provider's. With neither,
        // the location is not reported as mocked.
        val last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?: return false
        return last.isFromMockProvider
    }

    fun hasLocationPermission(): Boolean = hasCoarsePermission()

    fun isNoLocation(): Boolean {
        return !hasAnyLocation()
    }

    fun isLocationServiceEnabled(): Boolean {
        try {
            when {
                // From API 28, LocationManager.isLocationEnabled is read directly. Earlier
                // versions read the LOCATION_MODE secure setting.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    val locationManager =
                        context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    return locationManager != null && locationManager.isLocationEnabled
                }

                else -> {
                    // This is Deprecated in API 28
                    return try {
                        Settings.Secure.getInt(
                            context?.contentResolver, Settings.Secure.LOCATION_MODE
                        ) != Settings.Secure.LOCATION_MODE_OFF
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                        false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isManualPickedOnMap(): Boolean {
        return sessionManager.getBoolean("user_select_pick_on_map")
    }

    fun hasFinePermission(): Boolean {
        // Both fine and coarse must be granted for this to be true.
        return Utils.checkPermissionGranted(

            Manifest.permission.ACCESS_FINE_LOCATION, context
        ) && Utils.checkPermissionGranted(

            Manifest.permission.ACCESS_COARSE_LOCATION, context
        )
    }

    /**
     * Remove bookmark location if the provided bookmarkId matches
     * the currently stored bookmark's id
     */
    fun removeBookmarkIfMatch(bookmarkId: String?) {
        val bookmark = bookmarkLocation
        // A null bookmarkId also matches when no bookmark is stored, since bookmark?.id is then
        // null.
        if (bookmark?.id == bookmarkId) {
            sessionManager.remove("manual_location_bookmark")
        }
    }

    fun clearCurrentLocation() {

        sessionManager.saveString("current_lat", null)
        sessionManager.saveString("current_long", null)
        // Clearing the device fix also wipes the manual pick, so resolveLocation then falls back
        // to defaultLocation.
        clearManualLocation()
    }

    /**
     * manual_location_city and manual_location_set_time are left in place. With the flag set to
     * false, isManualLocationExpired returns false and resolveLocation ignores the manual data.
     */
    fun clearManualLocation() {
        sessionManager.saveString("current_manual_lat", null)
        sessionManager.saveString("current_manual_long", null)
        sessionManager.saveBoolean("user_select_pick_on_map", false)
        sessionManager.remove("manual_location_bookmark")
        sessionManager.remove("manual_location_subaddress")
        sessionManager.remove("manual_location_area")
        sessionManager.remove("manual_location_address")
        sessionManager.remove("manual_location_saved_id")
        sessionManager.remove("manual_location_saved_name")
    }

    fun setUserLocationName(name: String) {
        sessionManager.saveString("user_location_name", name)
    }

    fun saveCurrentLocation(location: Location?) {
        // A location whose provider string is "current" is skipped, so stored values stay as they
        // were.
        if (location?.provider != "current") {
            sessionManager.saveString("current_lat", "${location?.latitude}")
            sessionManager.saveString("current_long", "${location?.longitude}")
            sessionManager.saveString("user_location_accuracy", "${location?.accuracy}")
        }
    }
}

/*
 * Keeps app settings in memory, mirrored into the session store, together with the location and
 * time they were fetched for. saveSettings fills the cache and fires any pending ready-callback.
 * shouldRefetch decides staleness, and getAppSettings falls back to the stored copy when memory is
 * empty.
 */
package app.settings

import app.common.SessionManager
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.utils.AppUtils
import com.prilaria.utils.location.LatLng

class AppSettingsCache(val sessionManager: SessionManager) {
    private var settings: AppSettingsBean? = null
    private var location: LatLng? = null
    private var lastFetchTime: Long = 0
    private val cacheDuration = 3 * 60 * 1000L // 3 minutes
    private var fetchCompleteCallback: (() -> Unit)? = null

    fun getAppSettings(): AppSettingsBean? {
        return settings ?: sessionManager.getObject(
            "APP_SETTINGS_DATA_KEY",
            AppSettingsBean::class.java
        ) as AppSettingsBean?
    }

    /**
     * Runs the callback at once if settings are loaded. Otherwise it keeps only this callback
     * until the next saveSettings, replacing any earlier pending one.
     */
    fun onSettingsReady(fetchComplete: () -> Unit) {
        settings?.let {
            fetchComplete()
        } ?: run {
            fetchCompleteCallback = fetchComplete
        }
    }

    fun clearSettings(){
        settings = null
    }

    fun saveSettings(appSettingsBean: AppSettingsBean?, usedLocation: LatLng) {
        settings = appSettingsBean
        location = usedLocation
        lastFetchTime = System.currentTimeMillis()
        sessionManager.saveObject(
            "APP_SETTINGS_DATA_KEY",
            appSettingsBean
        )
        fetchCompleteCallback?.invoke()
    }

    /**
     * Returns true if nothing is cached, if the fetch is older than 180000 ms (for example,
     * fetched 200000 ms ago), or if the current position is more than 1000 from the cached one by
     * distanceInMeters. A null current position is measured as 0.0, 0.0.
     */
    fun shouldRefetch(currentLatLng: LatLng?, ): Boolean {
        return settings == null || location == null ||
                (System.currentTimeMillis() - lastFetchTime > cacheDuration) ||
                AppUtils.distanceInMeters(
                    location?.latitude?: 0.0,
                    location?.longitude?: 0.0,
                    currentLatLng?.latitude?: 0.0,
                    currentLatLng?.longitude?: 0.0
                ) > 1000
    }

    companion object
}

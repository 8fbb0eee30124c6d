/*
 * Loads app settings for the device's location, answering from the cache when the cache says no
 * refetch is needed. Otherwise it sends a request with location, language, platform and app
 * version, and caches a successful reply against the location it sent. Results reach the caller
 * through AppSettingListener. The returned Call lets the caller cancel a request in flight, and it
 * is null when no request was made.
 */
package com.prilaria.utils

import com.prilaria.bean.algolia.AppSettingsBean
import app.common.Utils
import app.common.Logger
import app.di.ServiceLocator
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.settings.AppSettingsCache

class AppSettingsFetcher(
    val objUtils: Utils,
) {

    /**
     * The cache is looked up from ServiceLocator on first use and reused after that.
     */
    private val settingsRepositoryLazy = lazy { ServiceLocator.getAppSettingsCache() }
    private val repository: AppSettingsCache
        get() = settingsRepositoryLazy.value

    fun fetchAppSettings(
        appSettingListener: AppSettingListener
    ): Call<AppSettingsBean>? {
        // Both location tracking being off and having no network are reported as
        // LOCATION_NOT_AVAILABLE, and no Call is returned.
        if (objUtils.isLocationTrackingOff ||
            !Utils.isNetworkAvailable(PrilariaApp.getInstance())
        ) {
            appSettingListener.onError(AppSettingsErrorReason.LOCATION_NOT_AVAILABLE)
            return null
        }

        // The cache decides from the current location whether its stored settings can still be
        // used.
        if (!repository.shouldRefetch(objUtils.latLng)) {
            appSettingListener.onSuccess(repository.getAppSettings())
            return null
        }

        // Read once so that the request parameters and the cached location match, even if
        // objUtils.latLng changes before the reply.
        val requestLatLng = objUtils.latLng
        val hashMap = HashMap<String, String>()
        hashMap["current_latitude"] = "${requestLatLng.latitude}"
        hashMap["current_longitude"] = "${requestLatLng.longitude}"
        hashMap["language"] = AppPrefs.languageCode
        hashMap["platform"] = "300"

        hashMap["app_version"] = AppUtils.getVersionCode(objUtils.context)

        val call = ApiClient.getApiService().getAppSettings(hashMap)
        call.enqueue(object : Callback<AppSettingsBean?> {
            override fun onResponse(
                call: Call<AppSettingsBean?>,
                response: Response<AppSettingsBean?>
            ) {
                // A non-2xx reply is reported as API without reading its body, and nothing is
                // cached.
                if (response.isSuccessful) {
                    val data = response.body()
                    // A successful response is cached against the location sent with the
                    // request; a null body is saved and passed on as well.
                    repository.saveSettings(
                        appSettingsBean = data,
                        usedLocation = requestLatLng
                    )
                    appSettingListener.onSuccess(data)
                } else {
                    appSettingListener.onError(AppSettingsErrorReason.API)
                }
            }

            // A transport or conversion failure is logged and reported as OTHER.
            override fun onFailure(call: Call<AppSettingsBean?>, t: Throwable) {
                Utils.runSafely {
                    Logger.errorFromThrowable(t)
                    appSettingListener.onError(AppSettingsErrorReason.OTHER)
                }
            }
        })
        return call
    }

    interface AppSettingListener {
        fun onSuccess(model: AppSettingsBean?)
        fun onError(reason: AppSettingsErrorReason)
    }

    /**
     * Tells the caller whether the fetch failed before any request was made, from the server's
     * reply, or from the request itself.
     */
    enum class AppSettingsErrorReason {
        LOCATION_NOT_AVAILABLE,
        API,
        OTHER,
    }
}

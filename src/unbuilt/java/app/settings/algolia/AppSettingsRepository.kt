/*
 * Implements the app settings repository on top of a settings fetcher, a settings cache, the
 * services remote source and a location source. refreshAlgoliaSettings reads the real location,
 * fetches the services index for it, writes the index into the cached settings and saves them with
 * that location, all on the IO dispatcher. observeAppSettings turns a listener-based fetch into a
 * flow that emits one settings object and then completes. That flow instead fails when the fetch
 * reports an error or returns null settings.
 */
package app.settings.algolia

import app.common.AppConstants
import app.settings.AppSettingsCache
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.bean.algolia.ServicesIndexBean
import com.prilaria.utils.AppSettingsFetcher
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import location.domain.LocationRepository

class AppSettingsRepository(
    private val appSettingsFetcher: AppSettingsFetcher,
    private val appSettingsManager: AppSettingsCache,
    private val aloAlgoliaRemoteDataSource: AlgoliaServicesRemoteSource,
    private val locationRepository: LocationRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : repository.AppSettingsRepository {
    private fun applySettings(
        location: LatLng,
        algoliaSettings: ServicesIndexBean?
    ) {
        val settings = appSettingsManager.getAppSettings()

        // If nothing is cached, no fields change, but saveSettings is still called with the
        // location.
        settings?.services?.let {
            it.subscriptionEligibilityRadius?.let {
                // A null radius leaves the global value unchanged.
                AppConstants.commissionPercent = it.toDouble()
            }
            it.algolia?.menuItemIndex = algoliaSettings
        }
        appSettingsManager.saveSettings(appSettingsManager.getAppSettings(), location)
    }

    override fun refreshAlgoliaSettings(): Flow<Unit> {
        return locationRepository.getRealLocation().map {
            // A null location fails the flow with an exception before any network request is made.
            val latLng = it ?: throw IllegalStateException("Location is null")
            val algoliaSettings = aloAlgoliaRemoteDataSource.fetchServices(
                latitude = latLng.latitude.toString(),
                longitude = latLng.longitude.toString()
            )
            applySettings(latLng, algoliaSettings)
        }.flowOn(ioDispatcher)
    }

    override fun observeAppSettings(): Flow<AppSettingsBean> = callbackFlow {
        val callRequest = appSettingsFetcher.fetchAppSettings(object :
            AppSettingsFetcher.AppSettingListener {

            override fun onLoaded(appSettingsBean: AppSettingsBean?) {
                appSettingsBean?.let { settings ->
                    trySend(settings)
                    // Closing right after the send makes the flow complete after a single
                    // emission.
                    close()
                } ?: close(IllegalStateException("AppSettingsBean is null"))
            }

            override fun onError(reason: AppSettingsFetcher.AppSettingsErrorReason) {
                close(IllegalStateException(reason.toString()))
            }
        })

        // Cancelling the collector cancels the pending request, and a null request handle is
        // skipped.
        awaitClose { callRequest?.cancel() }
    }.flowOn(ioDispatcher)
}

/*
 * Assembles the settings update use case by hand. It takes a fetcher, the app settings cache and
 * the business-portal API from service locators, wraps the API in an Algolia remote source, builds
 * the repository and passes it to UpdateAppAndAlgoliaSettings. The create functions are public, so
 * each layer can also be built on its own with other inputs.
 */
package settings

import app.settings.AppSettingsCache
import network.ApiClient
import com.prilaria.utils.AppSettingsFetcher
import app.settings.algolia.AlgoliaServicesRemoteSource
import data.AppSettingsRepositoryImpl
import domain.AppSettingsRepository
import domain.UpdateAppAndAlgoliaSettings
import location.domain.LocationRepository
import app.di.ServiceLocator
import app.network.api.BusinessOrderApi
import app.di3.ServiceProvidersModule

object SettingsModule {

    fun provideSettingsRepository(
        locationRepository: LocationRepository
    ): UpdateAppAndAlgoliaSettings {
        // Get dependencies from service locator
        val utils = ServiceProvidersModule.provideUtils()
        // Each call builds a new fetcher and a new repository chain. Nothing is cached between
        // calls.
        val appSettingsFetcher = AppSettingsFetcher(utils)
        // The cache is nullable here and is forced with !! below. It must be set before this runs,
        // or a NullPointerException is thrown.
        val appSettingsManager = ServiceLocator.appComponent().appSettingsCache
        val businessPortalApi = ApiClient.getAPIServiceForBizPortal()

        // Wrap the business portal API in a remote data source
        val aloAlgoliaRemoteDataSource = createAloAlgoliaDataSource(businessPortalApi)

        return createSettingsRepository(
            createAppSettingsRepository(
                appSettingsFetcher,
                appSettingsManager!!,
                aloAlgoliaRemoteDataSource,
                locationRepository
            )
        )
    }

    /**
     * Takes only the business-portal API, which becomes the remote source's sole dependency.
     */
    fun createAloAlgoliaDataSource(businessPortalAPI: BusinessOrderApi): AlgoliaServicesRemoteSource {

        return AlgoliaServicesRemoteSource(businessPortalAPI)
    }

    fun createAppSettingsRepository(
        appSettingsFetcher: AppSettingsFetcher,
        appSettingsManager: AppSettingsCache,
        aloAlgoliaRemoteDataSource: AlgoliaServicesRemoteSource,
        locationRepository: LocationRepository
    ): AppSettingsRepository {
        return AppSettingsRepositoryImpl(
            appSettingsFetcher,
            appSettingsManager,
            aloAlgoliaRemoteDataSource,
            locationRepository
        )
    }

    fun createSettingsRepository(appSettingsRepository: AppSettingsRepository): UpdateAppAndAlgoliaSettings {
        return UpdateAppAndAlgoliaSettings(appSettingsRepository)
    }
}

/*
 * Builds a LocationViewModelFactory by wiring its whole location object graph by hand on each
 * call. One Utils feeds a shared location repository. Bookmark, reverse-geocode, real-update and
 * manual-update use cases come from that repository. These combine into selection state, bookmark
 * comparisons and auto-selection, and a broadcast source and observer link the repository to a
 * Broadcaster.
 */
package app.di3

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.graphql.LocationViewModelFactory
import app.location.EarlyCaptureLocation
import app.location.inject.LocationModule
import app.remoteconfig.RemoteConfigRepo
import com.prilaria.utils.PrilariaApp
import app.di.ServiceLocator
import location.domain.AutoSelectRealLocationIfWithinBookmarkedArea
import settings.SettingsModule

object ViewModelFactoryProvider {
    @JvmStatic
    fun createViewModelFactory(context: Context): ViewModelProvider.Factory {
        // This Utils supplies the data source, the session store and the location info; a second,
        // separate Utils is built later for the factory itself.
        val utils = ServiceProvidersModule.provideUtils()
        // The data source receives utils both directly as its remote source and wrapped as a user
        // session store.
        val locationDataSource = LocationModule.createRemoteLocationDataSource(
            remoteLocationDataSource = utils,
            appUtils = LocationModule.createUserSessionStore(utils)
        )
        val locationProvider =
            ServiceProvidersModule.provideLocationService(PrilariaApp.getContext())
        val observer = ServiceProvidersModule.provideLocationProvider(PrilariaApp.getContext())
        val coordinatesCache = LocationModule.createLocationCache()
        val locationInfo = utils.locInfo
        // Most use cases built below derive from this repository, directly or through other use
        // cases.
        val locationRepository = LocationModule.createLocationRepository(
            locationBroadcastReceiver = locationDataSource,
            locInfo = locationInfo,
            locationProvider = locationProvider,
            coordinatesCache = coordinatesCache
        )
        val getBookmarks = LocationModule.createGetBookmarks(locationRepository)
        val getReverseGeo = LocationModule.createGetReversedGeoFromLatLong(locationRepository)

        // The accessibility checks read locationInfo directly rather than going through the
        // repository.
        val isAccessibleLocation = LocationModule.createIsLocationAccessible(locationInfo)
        val accessibleLocationUpdates = LocationModule.createLocationAccessibilityUpdates(isAccessibleLocation)
        // Fetched again from the same utils, this time through provideLocInfo.
        val locInfo = ServiceProvidersModule.provideLocInfo(utils)

        val realLocationUpdates = LocationModule.createGetLocationUpdates(locationRepository)
        // closestBookmark has three consumers: the boundary filter and both the real and the
        // manual bookmark comparisons.
        val closestBookmark = LocationModule.createGetClosestBookmarkedLocation(getBookmarks, locationRepository)
        val locationUpdatesWithinBoundaries =
            LocationModule.createRealLocationUpdatesWithinBookmarkedBoundaries(realLocationUpdates, closestBookmark)
        val realLocationComparedToBookmarks = LocationModule.createGetClosestBookmarkedLocationUpdates(
            getClosestBookmark = closestBookmark,
            realLocationUpdates = realLocationUpdates,
            getReversedGeoFromLatLong = getReverseGeo
        )

        val gerManualLocationUpdates = LocationModule.createGetManualLocationUpdates(locationRepository)
        val locationUpdatesComparedToBookmarks = LocationModule.createGetManualLocationUpdatesComparedToBookmarks(
            getManualLocationUpdates = gerManualLocationUpdates,
            getClosestBookmark = closestBookmark,
            getReversedGeoFromLatLong = getReverseGeo
        )
        val getConfirmationState =
            LocationModule.createGetManualLocationConfirmationState(locationRepository, locInfo)
        // Selection state merges manual confirmation, real updates within bookmarked bounds and
        // accessibility updates.
        val locationSelectionState = LocationModule.createLocationSelectionState(
            getManualLocationConfirmation = getConfirmationState,
            locationUpdatesWithinBoundaries = locationUpdatesWithinBoundaries,
            accessibleLocationUpdates = accessibleLocationUpdates
        )
        // The source and the observer pair the repository with the same Broadcaster instance.
        val locationBroadcastSource = LocationModule.createLocationBroadcastSource(
            locationRepository,
            observer
        )
        val locationReceiver = LocationModule.createLocationBroadcastObserver(locationRepository, observer)
        val autoSelectRealLocation = AutoSelectRealLocationIfWithinBookmarkedArea(
            locationRepository,
            locationUpdatesWithinBoundaries,
            realLocationComparedToBookmarks,
            locationReceiver
        )
        val updateSettings = SettingsModule.provideSettingsRepository(locationRepository)
        val remoteConfigRepo = RemoteConfigRepo()
        val appComponent = ServiceLocator.appComponent()
        // The !! throws if the app component returns no A/B test manager.
        val abTestManager = appComponent.abTestManager()!!
        val earlyCaptureLocation = EarlyCaptureLocation(abTestManager)

        val prilariaUtils = ServiceProvidersModule.provideUtils()

        // The realLocationUpdates parameter receives realLocationComparedToBookmarks, not the raw
        // realLocationUpdates stream.
        return LocationViewModelFactory(
            locationSelectionState = locationSelectionState,
            broadcastObserver = locationReceiver,
            locationBroadcastSource = locationBroadcastSource,
            autoSelectRealLocation = autoSelectRealLocation,
            updateSettings = updateSettings,
            earlyCaptureLocation = earlyCaptureLocation,
            prilariaUtils = prilariaUtils,
            remoteConfigRepo = remoteConfigRepo,
            locationRepository = locationRepository,
            manualLocationComparedToBookmarks = locationUpdatesComparedToBookmarks,
            realLocationUpdates = realLocationComparedToBookmarks

        )
    }
}

/*
 * Assembles a chain of location objects from LocationModule and ServiceProvidersModule factories
 * and hands them to a StoreDetailViewModel created through a ViewModelProvider bound to a
 * fragment. One Utils instance is shared by the session store, the remote data source, the
 * repository and the view model. One repository feeds the bookmark, reverse-geocoding, real and
 * manual update use cases, which are combined into two streams compared against bookmarks. The
 * whole graph is built eagerly when lazyViewModel is called; only the provider lookup waits until
 * the Lazy is first read.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.Utils
import app.di.ServiceLocator
import app.di3.ServiceProvidersModule
import app.location.EarlyCaptureLocation
import app.location.inject.LocationModule
import app.remoteconfig.RemoteConfigRepo
import app.ui2.StoreDetailViewModel
import com.prilaria.utils.PrilariaApp

object FragmentViewModels {
    // Builds the location use cases and lazily provides the view model scoped to the fragment.
    fun lazyViewModel(fragment: Fragment): Lazy<StoreDetailViewModel> {
        val utils: Utils = ServiceProvidersModule.provideUtils()
        val locationRemoteDataSource = LocationModule.createRemoteLocationDataSource(
            utils = utils,
            userSessionDataStore = LocationModule.createUserSessionStore(utils)
        )
        val locationBroadcastHandler = ServiceProvidersModule.provideLocationService(
            context = PrilariaApp.getContext()
        )
        // The same repository instance backs every use case built below, so they all read the same
        // remote, local, broadcast and cache sources.
        val finalLocationRepository = LocationModule.createLocationRepository(
            remoteDS = locationRemoteDataSource,
            localDS = utils.locInfo,
            locationBroadcastReceiver = locationBroadcastHandler,
            cacheDS = LocationModule.createLocationCache()
        )
        val getBookmarkedLocations = LocationModule.createGetBookmarks(
            finalLocationRepository
        )
        val getReverseGeoFiniteTimes = LocationModule.createGetReversedGeoFromLatLong(
            finalLocationRepository
        )
        val getRealLocations = LocationModule.createGetLocationUpdates(
            finalLocationRepository
        )
        // This closest-bookmark lookup is reused by both combined streams below, for manual and
        // for real location updates.
        val getVirtualLocations = LocationModule.createGetClosestBookmarkedLocation(
            getBookmarks = getBookmarkedLocations,
            locationRepo = finalLocationRepository
        )
        val getVirtualLocationBoundedUpdates = LocationModule.createGetManualLocationUpdates(
            finalLocationRepository
        )
        val getVirtualLocationUpdatesComparedToBookmarks =
            LocationModule.createManualLocationUpdates(
                getManualLocationUpdates = getVirtualLocationBoundedUpdates,
                getClosestBookmarkedLocationToLatLng = getVirtualLocations,
                getReversedGeoFromLatLong = getReverseGeoFiniteTimes
            )
        val getRealLocationUpdatesComparedToBookmarks =
            LocationModule.createGetClosestBookmarkedLocationUpdates(
                getClosestBookmarkedLocationToLatLng = getVirtualLocations,
                getLocationUpdates = getRealLocations,
                getReversedGeoFromLatLong = getReverseGeoFiniteTimes
            )
        // ViewModelProvider returns a StoreDetailViewModel already stored for this fragment if
        // there is one, so the factory runs only when none exists yet.
        return lazy {
            ViewModelProvider(
                fragment,
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds StoreDetailViewModel; the
                    // unchecked cast holds because only StoreDetailViewModel::class.java is
                    // requested.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return StoreDetailViewModel(
                            utils,
                            EarlyCaptureLocation(ServiceLocator.appComponent().abTestManager()),
                            getVirtualLocationUpdatesComparedToBookmarks,
                            getRealLocationUpdatesComparedToBookmarks,
                            RemoteConfigRepo()
                        ) as T
                    }
                }
            )[StoreDetailViewModel::class.java]
        }
    }
}

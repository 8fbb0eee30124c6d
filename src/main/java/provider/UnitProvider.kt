package provider

import app.common.Utils
import app.di.ServiceLocator
import app.di3.ServiceProvidersModule
import app.location.EarlyCaptureLocation
import app.location.inject.LocationModule
import app.shopmenu.checkout.M4BCheckoutViewModel
import com.prilaria.utils.PrilariaApp

/** Builds view models together with the location use cases they read. */
object UnitProvider {

    /** The menu checkout's view model, over the manual location compared to the saved places. */
    fun createCheckoutViewModel(): M4BCheckoutViewModel {
        val utils: Utils = ServiceProvidersModule.provideUtils()
        val repository = LocationModule.createLocationRepository(
            remoteDS = LocationModule.createRemoteLocationDataSource(
                utils = utils,
                userSessionDataStore = LocationModule.createUserSessionStore(utils)
            ),
            localDS = utils.locInfo,
            locationBroadcastReceiver = ServiceProvidersModule.provideLocationService(context = PrilariaApp.getContext()),
            cacheDS = LocationModule.createLocationCache()
        )
        val manualLocations = LocationModule.createManualLocationUpdates(
            getManualLocationUpdates = LocationModule.createGetManualLocationUpdates(repository),
            getClosestBookmarkedLocationToLatLng = LocationModule.createGetClosestBookmarkedLocation(
                getBookmarks = LocationModule.createGetBookmarks(repository),
                locationRepo = repository
            ),
            getReversedGeoFromLatLong = LocationModule.createGetReversedGeoFromLatLong(repository)
        )
        return M4BCheckoutViewModel(manualLocations, EarlyCaptureLocation(ServiceLocator.appComponent().abTestManager()))
    }
}

/*
 * Assembles a CheckoutViewModel by hand from location and A/B test dependencies. Each object is
 * built from ones created before it: a location store and a repository, then LocationModule
 * objects over that repository, combined into closest-bookmarked-location updates. An AbTestHelper
 * wraps the injector's AbTestManager.
 */
package app.setup

import abtest.AbTestHelper
import app.di.ServiceLocator
import app.location.inject.LocationModule
import app.shopmenu.checkout.CheckoutViewModel
import com.prilaria.utils.PrilariaApp
import injection.Injector

object PagerProvider {
    fun buildPager(): CheckoutViewModel {
        val appUtils = ServiceLocator.getAppUtils()
        val locationStore = LocationModule.createLocationStore(
            appUtils,
            LocationModule.createLocationStorage(appUtils)
        )
        // The remote data source is built with the context returned by PrilariaApp.getContext().
        val remoteDataSource = ServiceLocator.createRemoteLocationDataSource(PrilariaApp.getContext())
        val reverseGeocodeCache = LocationModule.createReverseGeocodeCache()
        // This one locationRepository instance is handed to all four LocationModule factories
        // below.
        val locationRepository = LocationModule.createLocationRepository(
            locationStore,
            appUtils.locInfo,
            remoteDataSource,
            reverseGeocodeCache
        )
        val bookmarkMainByLocationMode =
            LocationModule.createGetBookmarkMainByLocationMode(locationRepository)
        val manualLocationUpdates = LocationModule.createGetManualLocationUpdates(locationRepository)
        val closestBookmarkedLocation = LocationModule.createGetClosestBookmarkedLocation(
            bookmarkMainByLocationMode,
            locationRepository
        )
        val closestBookmarkedLocationUpdates = LocationModule.createGetClosestBookmarkedLocationUpdates(
            LocationModule.createGetReversedGeoFromLatLong(locationRepository),
            closestBookmarkedLocation,
            manualLocationUpdates
        )
        val abTestManager = Injector.getAppComponent().abTestManager()
        return CheckoutViewModel(
            closestBookmarkedLocationUpdates,
            AbTestHelper(abTestManager),
        )
    }
}

/*
 * Builds the location dependencies for an AddAddressDetailsViewModel scoped to a fragment. Each
 * call builds the data sources, the repository and the bookmark use cases right away. The returned
 * Lazy looks up the ViewModel through ViewModelProvider only on first access.
 */
package app.location.inject

import addaddress.AddAddressDetailsViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.ServiceProvidersModule
import com.prilaria.utils.PrilariaApp

object BookmarksViewModelProvider {

    fun bookmarksViewModel(fragment: Fragment): Lazy<AddAddressDetailsViewModel> {
        val utils = ServiceProvidersModule.provideUtils()
        val userSessionDataStore = LocationModule.createUserSessionStore(utils)
        val remoteDS = LocationModule.createRemoteLocationDataSource(utils, userSessionDataStore)
        val locationHelper = ServiceProvidersModule.provideLocationService(PrilariaApp.getContext())
        val cacheDS = LocationModule.createLocationCache()
        // The repository is LocationModule's shared instance, so once one exists, the remoteDS and
        // cacheDS built above are not used by it.
        val locationRepo = LocationModule.createLocationRepository(remoteDS, utils.locInfo, locationHelper, cacheDS)
        val getBookmarks = LocationModule.createGetBookmarks(locationRepo)
        val getClosestBookmarkedLocationToLatLng = LocationModule.createGetClosestBookmarkedLocation(getBookmarks, locationRepo)

        return lazy {
            ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                // modelClass is ignored and the result is cast. ViewModelProvider calls this
                // factory only when the fragment's store has no AddAddressDetailsViewModel yet.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    AddAddressDetailsViewModel(
                        getClosestBookmarkedLocationToLatLng = getClosestBookmarkedLocationToLatLng,
                    ) as T
            }).get(AddAddressDetailsViewModel::class.java)
        }
    }
}

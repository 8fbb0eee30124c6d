/*
 * Builds HomeViewModel for the Android ViewModelProvider, the only view model this factory can
 * create. It passes along the location use cases, repositories, settings updater, utilities and
 * experiment object given to its constructor. The provider calls create with the class it wants,
 * and any class the check rejects ends in an exception.
 */
package app.graphql

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.Utils
import app.location.EarlyCaptureLocation
import app.remoteconfig.RemoteConfigRepo
import app.settings.UpdateAppAndAlgoliaSettings
import location.domain.AutoSelectRealLocationIfWithinBookmarkedArea
import location.domain.ClearSavedManualAndRealLocations
import location.domain.DoUserNeedToConfirmLocation
import location.domain.GetManualLocationUpdatesComparedToBookmarks
import location.domain.GetRealLocationUpdatesComparedToBookmarks
import location.domain.LocationRepository
import location.domain.UpdateManualLocation

/**
 * The dependencies are stored once here, so every HomeViewModel this factory creates shares these
 * same instances.
 */
class LocationViewModelFactory(
    private val doUserNeedToConfirmLocation: DoUserNeedToConfirmLocation,
    private val updateManualLocation: UpdateManualLocation,
    private val clearSavedManualAndRealLocations: ClearSavedManualAndRealLocations,
    private val autoSelectRealLocationIfWithinBookmarkedArea: AutoSelectRealLocationIfWithinBookmarkedArea,
    private val updateAppAndAlgoliaSettings: UpdateAppAndAlgoliaSettings,
    private val earlyLocationCaptureExperiment: EarlyCaptureLocation,
    private val objUtils: Utils,
    private val fireBaseRepo: RemoteConfigRepo,
    private val locationRepository: LocationRepository,
    private val getManualLocationComparedToBookmarks: GetManualLocationUpdatesComparedToBookmarks,
    private val getRealLocationUpdatesComparedToBookmarks: GetRealLocationUpdatesComparedToBookmarks
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when modelClass is HomeViewModel or one of its supertypes, such
        // as ViewModel itself, and fails for a subclass or an unrelated class.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            // The unchecked cast to T holds because the check above makes T either HomeViewModel
            // or a supertype of it.
            return HomeViewModel(
                doUserNeedToConfirmLocation = doUserNeedToConfirmLocation,
                updateManualLocation = updateManualLocation,
                clearSavedManualAndRealLocations = clearSavedManualAndRealLocations,
                autoSelectRealLocationIfWithinBookmarkedArea = autoSelectRealLocationIfWithinBookmarkedArea,
                updateAppAndAlgoliaSettings = updateAppAndAlgoliaSettings,
                earlyLocationCaptureExperiment = earlyLocationCaptureExperiment,
                objUtils = objUtils,
                fireBaseRepo = fireBaseRepo,
                locationRepository = locationRepository,
                getManualLocationComparedToBookmarks = getManualLocationComparedToBookmarks,
                getRealLocationUpdatesComparedToBookmarks = getRealLocationUpdatesComparedToBookmarks
            ) as T
        }

        // A request for any other view model class fails here, when the provider tries to create
        // it.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

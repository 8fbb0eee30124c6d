package app.location.inject

import addaddress.DropOffLocationOptionsViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.AppInfoProvider
import app.extensions.UserSessionStore
import app.common.Utils
import app.di.ServiceLocator
import app.di3.ServiceProvidersModule
import app.location.data.DefaultLocationRepository
import app.location.data.LocationsRemoteDataSource
import app.location.data.ReverseGeocodeCache
import app.location4.LocationStore
import app.broadcast.Broadcaster
import app.broadcast.LocationBroadcastReceiver
import com.prilaria.utils.PrilariaApp
import app.location.EarlyCaptureLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import location.domain.ClearSavedManualAndRealLocations
import location.domain.DoUserNeedToConfirmLocation
import location.domain.GetBookmarkMainByLocationMode
import location.domain.GetClosestBookmarkedLocation
import location.domain.GetCurrentLocation
import location.domain.GetDistinctLocationUpdates
import location.domain.GetLocationAccessibilityUpdates
import location.domain.GetManualLocationConfirmationState
import location.domain.GetManualLocationUpdatesComparedToBookmarks
import location.domain.GetRealLocationUpdatesComparedToBookmarks
import location.domain.GetReversedGeoFromLatLong
import location.domain.IsRealLocationUpdatesWithinBookmarkedBoundaries
import location.domain.LocationAvailabilityChecker
import location.domain.LocationRepository
import location.domain.UpdateManualLocation
import network.ApiClient

/**
 * Hand-written wiring for the location feature: each create* call returns a fresh object, except
 * createLocationRepository, which caches its first result for the life of the process.
 */
object LocationModule {

    /**
     * Set by the first createLocationRepository call and never cleared, so every later caller gets
     * that same instance.
     */
    private var cachedRepository: LocationRepository? = null

    /* ---------- Data sources ---------- */
    fun createUserSessionStore(utils: Utils): UserSessionStore = AppInfoProvider(utils)
    
    /**
     * Throws NullPointerException from the !! if ApiClient returns null for either service, so
     * ApiClient must be ready before this is called.
     */
    fun createRemoteLocationDataSource(utils: Utils, userSessionDataStore: UserSessionStore): LocationsRemoteDataSource {
        val apiService = ApiClient.getApiService()
        val geocoderApiService = ApiClient.getGeocoderApi()
        return LocationsRemoteDataSource(apiService = apiService!!, geocoderAPI = geocoderApiService!!, userSessionStore = userSessionDataStore)
    }

    /**
     * Called at property initialization with "by"; the graph below is built at once, and only
     * ViewModel creation waits for first access.
     */
    fun locationViewModel(fragment:Fragment):Lazy<DropOffLocationOptionsViewModel>{
        val utils = ServiceProvidersModule.provideUtils()
        val userSessionDataStore = createUserSessionStore(utils)
        val remoteDS  = createRemoteLocationDataSource(utils,userSessionDataStore)
        val locationHelper = ServiceProvidersModule.provideLocationService(PrilariaApp.getContext())
        val cacheDS  = createLocationCache()
        // Named arguments let the order differ from the declaration; a repository already cached
        // from an earlier call ignores all four arguments.
        val locationRepo =  createLocationRepository(remoteDS = remoteDS,localDS = utils.locInfo,cacheDS = cacheDS,locationBroadcastReceiver =  locationHelper)
        val getBookMarks = createGetBookmarks(locationRepo)
        // Read separately from utils.locInfo passed to the repository above; both come from the
        // same utils.
        val locationInfo = ServiceProvidersModule.provideLocInfo(utils)
        val isLocationAccessible = createIsLocationAccessible(locationInfo)
        val getLocationAccessibilityUpdates = createLocationAccessibilityUpdates(isLocationAccessible)
        val getLocationUpdates = createGetLocationUpdates(locationRepo)

        // Built once and passed into the boundary check, so bookmarks and the repository are the
        // ones behind getBookMarks as well.
        val getClosestBookmarkedLocationToLatLng = createGetClosestBookmarkedLocation(getBookMarks,locationRepo)
        val isRealLocationUpdatesWithinBookmarkedBoundaries = createRealLocationUpdatesWithinBookmarkedBoundaries(getLocationUpdates, getClosestBookmarkedLocationToLatLng)
        val getManualLocationConfirmationState = createGetManualLocationConfirmationState(locationRepo, locationInfo)
        // Combines three inputs: manual-location confirmation state, whether real location updates
        // fall within bookmarked boundaries, and location accessibility updates.
        val doUserNeedToConfirmLocation = createLocationSelectionState(
            getManualLocationConfirmationState = getManualLocationConfirmationState,
            isRealLocationUpdatesWithinBookmarkedBoundaries = isRealLocationUpdatesWithinBookmarkedBoundaries,
            getLocationAccessibilityUpdates = getLocationAccessibilityUpdates)
        // Fetched eagerly, but the !! below runs only when the ViewModel is first created, so a
        // null manager fails at that point and not here.
        val abTestManager = ServiceLocator.appComponent().getAbTestManager()
        return lazy {
            // The fragment's ViewModelStore keeps the instance across configuration changes; this
            // factory runs only when none is stored yet.
            ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                // Unchecked cast; valid only because get() below always asks for
                // DropOffLocationOptionsViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    DropOffLocationOptionsViewModel(
                        getBookmarkedLocations = getBookMarks,
                        earlyLocationCaptureExperiment = EarlyCaptureLocation(abTestManager!!),
                        getLocationAccessibilityUpdates = getLocationAccessibilityUpdates,
                        doUserNeedToConfirmLocation = doUserNeedToConfirmLocation,
                    ) as T
            }).get(DropOffLocationOptionsViewModel::class.java)
        }
    }

    /**
     * Dispatchers.IO by default; tests can pass another dispatcher to run on a controlled thread.
     */
    fun createGetBookmarks(locationRepository: LocationRepository, dispatcher: CoroutineDispatcher = Dispatchers.IO): GetBookmarkMainByLocationMode {
        return GetBookmarkMainByLocationMode(repo = locationRepository, dispatcher = dispatcher)
    }

    fun createGetClosestBookmarkedLocation(
        getBookmarks: GetBookmarkMainByLocationMode,
        locationRepo: LocationRepository,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): GetClosestBookmarkedLocation = GetClosestBookmarkedLocation(
        getBookmarkedLocations = getBookmarks,
        locationRepository = locationRepo,
        dispatcher = dispatcher
    )

    /**
     * Despite the name, this returns GetRealLocationUpdatesComparedToBookmarks, built from real
     * location updates.
     */
    fun createGetClosestBookmarkedLocationUpdates(
        getClosestBookmarkedLocationToLatLng: GetClosestBookmarkedLocation,
        getLocationUpdates: GetDistinctLocationUpdates,
        getReversedGeoFromLatLong: GetReversedGeoFromLatLong,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): GetRealLocationUpdatesComparedToBookmarks = GetRealLocationUpdatesComparedToBookmarks(
        getRealLocationUpdates = getLocationUpdates,
        getClosestBookmarkedLocationToLatLng = getClosestBookmarkedLocationToLatLng,
        getReversedGeocodeBean = getReversedGeoFromLatLong,
        dispatcher = dispatcher
    )

    fun createManualLocationUpdates(
        getManualLocationUpdates: GetCurrentLocation,
        getClosestBookmarkedLocationToLatLng: GetClosestBookmarkedLocation,
        getReversedGeoFromLatLong: GetReversedGeoFromLatLong,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): GetManualLocationUpdatesComparedToBookmarks = GetManualLocationUpdatesComparedToBookmarks(
        getManualLocationUpdates = getManualLocationUpdates,
        getClosestBookmarkedLocationToLatLng = getClosestBookmarkedLocationToLatLng,
        getReversedGeoFromLatLong = getReversedGeoFromLatLong,
        dispatcher = dispatcher
    )


    fun createGetManualLocationUpdates(locationRepo: LocationRepository): GetCurrentLocation = GetCurrentLocation(locationRepo)

    fun createGetLocationUpdates(locationRepo: LocationRepository, dispatcher: CoroutineDispatcher = Dispatchers.IO): GetDistinctLocationUpdates = GetDistinctLocationUpdates(
        locationRepository = locationRepo,
        dispatcher = dispatcher
    )

    fun createGetReversedGeoFromLatLong(locationRepository: LocationRepository): GetReversedGeoFromLatLong = GetReversedGeoFromLatLong(locationRepository)

    fun createRealLocationUpdatesWithinBookmarkedBoundaries(
        getRealLocationUpdates: GetDistinctLocationUpdates,
        getClosestBookmarkedLocationToLatLng: GetClosestBookmarkedLocation,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): IsRealLocationUpdatesWithinBookmarkedBoundaries = IsRealLocationUpdatesWithinBookmarkedBoundaries(
        getRealLocationUpdates = getRealLocationUpdates,
        getClosestBookmarkedLocationToLatLng = getClosestBookmarkedLocationToLatLng,
        dispatcher = dispatcher
    )

    fun createIsLocationAccessible(
        locationInfo: LocationStore,
    ): LocationAvailabilityChecker = LocationAvailabilityChecker(locationInfo)

    fun createLocationAccessibilityUpdates(
        isLocationAccessible: LocationAvailabilityChecker,
    ): GetLocationAccessibilityUpdates = GetLocationAccessibilityUpdates(isLocationAccessible = isLocationAccessible)

    fun createGetManualLocationConfirmationState(
        locationRepository: LocationRepository,
        locationInfo: LocationStore
    ): GetManualLocationConfirmationState = GetManualLocationConfirmationState(locationRepository, locationInfo)


    /**
     * Despite the name, this returns UpdateManualLocation wired to the broadcaster.
     */
    fun createLocationBroadcastObserver(
        locationRepo: LocationRepository,
        broadcaster: Broadcaster
    ): UpdateManualLocation {
        return UpdateManualLocation(
            locationRepository = locationRepo,
            broadcaster = broadcaster
        )
    }

    /**
     * Despite the name, this returns ClearSavedManualAndRealLocations wired to the broadcaster.
     */
    fun createLocationBroadcastSource(
        locationRepo: LocationRepository,
        broadcaster: Broadcaster
    ): ClearSavedManualAndRealLocations {
        return ClearSavedManualAndRealLocations(
            locationRepository = locationRepo,
            broadcaster = broadcaster
        )
    }

    fun createLocationSelectionState(
        getManualLocationConfirmationState: GetManualLocationConfirmationState,
        isRealLocationUpdatesWithinBookmarkedBoundaries: IsRealLocationUpdatesWithinBookmarkedBoundaries,
        getLocationAccessibilityUpdates: GetLocationAccessibilityUpdates
    ): DoUserNeedToConfirmLocation = DoUserNeedToConfirmLocation(
        getManualLocationConfirmationState, isRealLocationUpdatesWithinBookmarkedBoundaries, getLocationAccessibilityUpdates
    )



    // ================================
    // SINGLETON REPOSITORY CONFIGURATION
    // ================================
    /** Provides **one** shared [LocationRepository]: a DefaultLocationRepository
     * is built on the first call and reused afterwards.
     */
    fun createLocationRepository(
        remoteDS: LocationsRemoteDataSource,
        localDS: LocationStore,
        locationBroadcastReceiver: LocationBroadcastReceiver,
        cacheDS: ReverseGeocodeCache,
    ): LocationRepository {
        // Check-then-set with no lock: two threads calling at once can both build a repository,
        // and the last write wins.
        return cachedRepository ?: DefaultLocationRepository(
            localDS = localDS,
            remoteDS = remoteDS,
            cacheDS = cacheDS,
            locationBroadcastReceiver = locationBroadcastReceiver
        ).also {
            // Caching happens after construction, so if the constructor throws nothing is cached
            // and the next call tries again.
            cachedRepository = it
        }
    }

    /**
     * A new cache per call; only the one handed to the first repository ends up in use.
     */
    fun createLocationCache(): ReverseGeocodeCache = ReverseGeocodeCache()
}

package app.location.data

import app.common.Logger
import app.location4.LocationStore
import app.location5.DeliveryType
import app.broadcast.LocationBroadcastReceiver
import app.broadcast.callbackFlow
import com.prilaria.bean.BookmarkMainBean
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.location.LocationResultData
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import location.domain.GetBookmarkMainByLocationMode
import location.domain.GetClosestBookmarkedLocation
import location.domain.LocationRepository

/**
 * Implementation of [location.domain.LocationRepository] using Flow for reactive data streams.
 *
 * This repository manages location-related data and provides reactive Flow streams
 * for observing location changes. Uses BroadcastReceiver for real-time update notifications.
 *
 */
class DefaultLocationRepository(
    private val localDS: LocationStore,
    private val remoteDS: LocationsRemoteDataSource,
    private val cacheDS: ReverseGeocodeCache,
    private val locationBroadcastReceiver: LocationBroadcastReceiver,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LocationRepository {

    /**
     * Prefix for every debug log line from this class.
     */
    private val tag = "DefaultLocationRepo"

    // Cached bookmark data to avoid repeated API calls
    private var bookmarkCache: BookmarkMainBean? = null
    private var bookmarkCacheMode: DeliveryType? = null
    private var lastUpdateTime: Double? = null


    // Flag to track if bookmarks cache needs refresh
    private var bookmarksCacheDirty: Boolean = false


    /**
     * Lazy because the use cases take this repository as a constructor argument; building them
     * only on first access avoids passing a half-initialised instance during construction.
     */
    private val locationProvider: GetClosestBookmarkedLocation by lazy {
        val bookmarkProviderUseCase = GetBookmarkMainByLocationMode(
            repo = this,
            dispatcher = ioDispatcher
        )
        GetClosestBookmarkedLocation(
            getBookmarkedLocations = bookmarkProviderUseCase,
            locationRepository = this,
            dispatcher = ioDispatcher
        )
    }

    /**
     * Checks real location availability and returns it.
     */
    private fun getRealLocationIfAvailable(): Flow<LatLng> {
        // Emits nothing when no current location exists, instead of emitting a default coordinate.
        return hasRealLocation()
            .filter { hasRealLocation -> hasRealLocation }
            .flatMapConcat { getRealLocation() }
    }

    /**
     * Marks bookmarks as dirty if the location is a bookmark and it has changed.
     */
    private fun markBookmarksDirty(location: LocationResultData) {
        // Both conditions are required: a bookmark location that was not changed leaves the cache
        // usable.
        if (location.bookmarkPlaceBean != null && location.isBookmarkChanged) {
            bookmarksCacheDirty = true
        }
    }

    /**
     * Updates manual location with Flow.
     *
     * @param location The location result data to save.
     */
    override fun saveLocation(location: LocationResultData): Flow<Unit> = callbackFlow {
        Logger.debug(
            "$tag: updateManualLocation called - lat=${location.latitude}, lng=${location.longitude}, " +
                    "address=${location.address}, bookmarkId=${location.bookmarkPlaceBean?.id}, " +
                    "bookmarkName=${location.bookmarkPlaceBean?.name}, isBookmarkChanged=${location.isBookmarkChanged}"
        )

        // Mark bookmarks for refresh if the bookmark changed
        markBookmarksDirty(location)
        Logger.debug("$tag: updateManualLocation - syncing bookmarks if changed, isBookmarksCacheDirty=$bookmarksCacheDirty")

        // The dirty flag is set before the save, so a failed save still forces the next bookmark
        // read to hit the remote source.
        localDS.saveManualLocation(location)
        Logger.debug("$tag: updateManualLocation - Manual location saved successfully")
        Unit
    }.flowOn(ioDispatcher)


    override fun getRadius(): Double {
        return AppPrefs.getBookmarkLocationRadius().toDouble()
    }

    override fun refresh(): Flow<Unit> = callbackFlow {
        localDS.clearCurrentLocation()
        Unit
    }.flowOn(ioDispatcher)

    fun hasManualLocation(): Flow<Boolean> = callbackFlow {
        localDS.hasManualLocation()
    }.flowOn(ioDispatcher)

    /**
     * Gets bookmark main location for the specified location mode.
     * Uses cache if available and not dirty, otherwise fetches from remote.
     *
     * @param locationMode The delivery type to get bookmarks for
     * @param sync To sync the bookmarks from API; if true, fetches from API; if false, uses cache
     * @return Flow emitting BookmarkMainBean
     */
    override fun getBookmarkMainLocation(
        locationMode: DeliveryType,
        sync: Boolean
    ): Flow<BookmarkMainBean> {
        // A dirty flag forces a remote fetch even when sync is false; the flag is never reset in
        // this class, so once set every later call goes to the remote source.
        val shouldRefresh = sync || bookmarksCacheDirty

        // Return cached value if available and not dirty
        bookmarkCache?.let { cached ->
            if (!shouldRefresh && bookmarkCacheMode == locationMode) {
                // Cache hit path skips the remote call entirely; it is only taken when the cached
                // bean was fetched for the same delivery type.
                return flowOf(cached)
            }
        }

        // Fetch from remote data source
        val apiParam = DeliveryType.getApiValue(locationMode)
        // The cache is overwritten on each emitted bean before it reaches the collector; if the
        // remote flow fails, the previous cache stays in place.
        return remoteDS.getBookmarkedLocations(apiParam)
            .onEach { bookmarkMainBean ->
                bookmarkCache = bookmarkMainBean
                bookmarkCacheMode = locationMode

            }
            .flowOn(ioDispatcher)
    }

    /**
     * Gets current manual location.
     */
    fun getManualLocation(): Flow<LatLng?> = callbackFlow {
        // Guarding on hasManualLocation maps the no-manual-location case to null rather than
        // reading whatever getManualLatLng returns when nothing is saved.
        val location = if (localDS.hasManualLocation()) {
            localDS.manualLatLng
        } else {
            null
        }
        location
    }

    /**
     * Observes manual location updates via BroadcastReceiver.
     * Emits the current manual location first, then updates whenever the manual location broadcast is received.
     */
    override fun getLastLocation(): Flow<LatLng?> {
        // The current value is emitted via onStart before any broadcast, so collectors always get
        // an initial value (possibly null) without waiting for the first broadcast.
        return locationBroadcastReceiver.asFlow("broadcast_update_manual_location")
            .flatMapConcat { getManualLocation() }
            .onStart { emitAll(getManualLocation()) }
            .flowOn(ioDispatcher)
    }


    /**
     * Observes real location updates via BroadcastReceiver.
     * Automatically updates when location changes occur AND real location is available.
     * Does not emit if real location is not available.
     */
    override fun getLocationUpdates(): Flow<LatLng> {
        // Unlike manual updates, emissions here are gated on hasCurrentLocation, so a broadcast or
        // the initial check may produce nothing at all.
        return locationBroadcastReceiver.asFlow("broadcast_update_coordinates")
            .flatMapConcat {
                // Only emit if real location is available
                getRealLocationIfAvailable()
            }
            .onStart { emitAll(getRealLocationIfAvailable()) }
            .onEach { location ->
                Logger.debug(
                    "$tag: observeRealLocationUpdates - Real location: " +
                            "lat=${location.latitude}, lng=${location.longitude}"
                )
            }
            .flowOn(ioDispatcher)
    }




    /**
     * Gets address from coordinates. Fetched from the API once, later returned from cache.
     *
     * The function follows this logic:
     * 1. First checks if a cache entry exists for the coordinates.
     *    If so, it returns the cached data immediately to avoid unnecessary API calls.
     * 2. If no valid cache is found, it fetches from the remote data source.
     * 3. On success, it updates the cache and the last update time.
     */
    override fun reverseGeocode(
        latLng: LatLng,
        callReason: String?,
    ): Flow<ReverseGeocodeBean> {
        // 1. Check if a valid cache entry already exists.
        cacheDS.getAddress(latLng)?.let { cachedData ->
            return flowOf(cachedData)
        }

        // 2. If no valid cache, fetch from the remote data source.
        return remoteDS.getAddressFromLatLong(latLng, callReason.orEmpty())
            .onEach { response ->
                // 3. On successful fetch, update the last update time and the cache.
                lastUpdateTime = System.currentTimeMillis().toDouble()
                // Cache key is the exact LatLng passed in, so a later lookup hits only for
                // coordinates the cache treats as matching this one.
                cacheDS.putAddress(latLng, response)
            }
            .flowOn(ioDispatcher)
    }


    /**
     * Gets real location (current device location) with Flow.
     */
    override fun getRealLocation(): Flow<LatLng> = callbackFlow {
        localDS.currentLatLng
    }.flowOn(ioDispatcher)

    /**
     * Checks if real location (current device location) is available with Flow.
     */
    fun hasRealLocation(): Flow<Boolean> = callbackFlow {
        localDS.hasCurrentLocation()
    }.flowOn(ioDispatcher)

    /**
     * Whether the device's location service (GPS/network) is switched on.
     */
    override fun isLocationEnabled(): Flow<Boolean> = callbackFlow {
        localDS.isLocationServiceEnabled()
    }.flowOn(ioDispatcher)
}

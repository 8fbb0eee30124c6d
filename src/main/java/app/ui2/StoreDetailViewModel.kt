/*
 * Tracks which location area the store screen uses and loads the address and home data shown for
 * it. At construction it may subscribe to two location flows, manual picks and real position
 * updates, each compared with bookmarks. Both paths store geohex attributes in prefs and write a
 * private state flow, which is exposed as uiState. A manual pick, or a real update that lands
 * inside a bookmark, sets isLocationSelectedManually, and later real updates are then dropped.
 * fetchReverseGeocode reports through addressLiveData from a Retrofit callback, and
 * loadHomePageData runs two GraphQL queries at once and publishes them as one pair on homeData.
 */
package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.Analytics
import app.common.Utils
import app.common.Logger
import app.dialog.DialogUtils
import app.graphql.HomeScreenQuery
import app.graphql.RecentOrdersQuery
import app.location.EarlyCaptureLocation
import app.remoteconfig.RemoteConfigRepo

import bookmarks.location.MapArea

import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.prilaria.bean.GeohexAttributes
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

import location.domain.GetManualLocationUpdatesComparedToBookmarks
import location.domain.GetRealLocationUpdatesComparedToBookmarks

import network.ApiClient

import resource.Resource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreDetailViewModel(
    private val objUtils: Utils,
    private val earlyLocationCaptureExperiment: EarlyCaptureLocation,
    private val getManualLocationComparedToBookmarks: GetManualLocationUpdatesComparedToBookmarks,
    private val getRealLocationUpdatesComparedToBookmarks: GetRealLocationUpdatesComparedToBookmarks,
    private val fireBaseRepo: RemoteConfigRepo
) : ViewModel() {

    private val tag = "StoreDetailViewModel"
    /**
     * Nothing in this class sets this to true, so updateState writes its log line only if the
     * value is changed here.
     */
    private var debugLogging = false

    /**
     * Created on first access, from updateState or from building uiState, whichever happens first.
     */
    private val stateFlow by lazy { createStateFlow() }
    /**
     * uiState.value follows stateFlow only after uiState has a collector. Until then it returns
     * initialUiState().
     */
    internal val uiState: StateFlow<MainStoresUIState> by lazy { createUiStateFlow() }

    private val mutableAddressLiveData = MutableLiveData<Resource<ReverseGeocodeBean>>()
    val addressLiveData: LiveData<Resource<ReverseGeocodeBean>> = mutableAddressLiveData

    /**
     * Idle(true) means loading and Idle(false) means not loading. Success and Error replace it,
     * because the flow holds one value.
     */
    private val homeDataFlow = MutableStateFlow<Resource<Pair<HomeScreenQuery.Data, RecentOrdersQuery.Data>>>(Resource.Idle(false))
    val homeData: StateFlow<Resource<Pair<HomeScreenQuery.Data, RecentOrdersQuery.Data>>> = homeDataFlow


    /**
     * The check runs only once. If it is false at construction, neither location flow is collected
     * for the life of this view model.
     */
    init {
        if (isLocationReady()) {
            observeManualLocationUpdates()
            observeCurrentLocationUpdates()
        }
    }

    /**
     * The flag becomes true only for a bookmarked area. A NonBookmarkedArea produces a state with
     * the flag false.
     */
    private fun withLocation(location: MapArea, state: MainStoresUIState) =
        state.copy(
            location = location,
            isLocationSelectedManually = location is MapArea.WithinBookmarkedBoundaries
        )

    /**
     * With Lazily, stateFlow is collected from the first subscriber onward and stays collected
     * until viewModelScope is cancelled.
     */
    private fun createUiStateFlow() = stateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = initialUiState()
    )

    /**
     * A null attributes object stores nothing. Otherwise the passed object is changed in place,
     * with the given coordinates, before it is serialized under "user_geo_hex_detail".
     */
    private fun saveGeohexAttributes(
        geohexAttributes: GeohexAttributes?,
        latLng: LatLng
    ) {
        geohexAttributes?.apply {
            latitude = latLng.latitude
            longitude = latLng.longitude

            objUtils.prefs.putString(
                "user_geo_hex_detail",
                Gson().toJson(geohexAttributes)
            )
        }
    }

    /**
     * updateAndGet can run transform more than once when writers race, so transform must build a
     * new state without side effects. It returns the state that was stored.
     */
    private fun updateState(
        transform: MainStoresUIState.() -> MainStoresUIState
    ): MainStoresUIState {
        return stateFlow.updateAndGet {
            it.transform()
        }.also { newValue ->
            if (debugLogging) {
                Logger.debug("$tag: updateState:$newValue")
            }
        }
    }

    private fun createStateFlow() = MutableStateFlow(initialUiState())

    private fun initialUiState(): MainStoresUIState {
        return MainStoresUIState(
            location = null,
            isLocationSelectedManually = false,
        )
    }

    /**
     * All three conditions must hold. Logged-out or non-buyer sessions never observe location.
     */
    private fun isLocationReady(): Boolean =
        (AppPrefs.isLoggedIn() && Utils.isBuyerMode()
                && earlyLocationCaptureExperiment.isEarlyCaptureEnabled())


    /**
     * For a non-bookmarked area the geohex gets the device coordinates from objUtils.latLng. For a
     * bookmark it gets the bookmark's own coordinates. The first analytics argument records which
     * of the two cases applied.
     */
    private fun handleCurrentLocation(area: MapArea) {
        when (area) {
            is MapArea.NonBookmarkedArea -> {
                area.geoCode.geohexAttributes.apply {
                    saveGeohexAttributes(this, objUtils.latLng)
                }
                Analytics.getInstance().setLocationSource(
                    false,
                    area.geoCode.shortAddress
                )
            }
            is MapArea.WithinBookmarkedBoundaries -> {
                area.bookmark.apply {
                    saveGeohexAttributes(
                        this.geohexAttributes,
                        LatLng(
                            latitude.toDouble(),
                            longitude.toDouble()
                        )
                    )
                }
                Analytics.getInstance().setLocationSource(
                    true,
                    area.bookmark.address
                )
            }
        }
    }

    /**
     * catch sits after onEach, so a failure in the source or in onLocationCompared is logged and
     * ends this subscription. No further updates arrive after that.
     */
    private fun observeCurrentLocationUpdates() {
        getRealLocationUpdatesComparedToBookmarks().onEach {
            onLocationCompared(it)
        }
            .catch { Logger.errorWithThrowable(tag, it) }
            .launchIn(viewModelScope)
    }

    /**
     * Each manual emission sets isLocationSelectedManually to true whatever the area type, unlike
     * withLocation. From then on onLocationCompared ignores real updates.
     */
    private fun observeManualLocationUpdates() {
        getManualLocationComparedToBookmarks().onEach {
            handleCurrentLocation(it)
            updateState { copy(location = it, isLocationSelectedManually = true) }
        }
            .catch { Logger.errorWithThrowable(tag, it) }
            .launchIn(viewModelScope)
    }


    /**
     * Example: after a manual pick the flag is true and the method returns at once. With the flag
     * false, a null area leaves prefs and state unchanged.
     */
    private fun onLocationCompared(area: MapArea?) {
        if (uiState.value.isLocationSelectedManually)
            return

        area?.let {
            when (it) {
                is MapArea.NonBookmarkedArea -> {
                    saveGeohexAttributes(
                        it.geoCode.geohexAttributes,
                        objUtils.latLng
                    )
                }
                is MapArea.WithinBookmarkedBoundaries -> {
                    saveGeohexAttributes(
                        it.bookmark.geohexAttributes,
                        LatLng(
                            it.bookmark.latitude.toDouble(),
                            it.bookmark.longitude.toDouble()
                        )
                    )
                }
            }

            // This can set the manual flag itself. A real update inside bookmarked boundaries
            // blocks the real updates that follow.
            updateState { withLocation(it, this) }
        }
    }

    /**
     * With no network, or with location tracking off, nothing is sent and addressLiveData keeps
     * its current value.
     */
    fun fetchReverseGeocode() {
        if (Utils.isNetworkAvailable(PrilariaApp.getContext()) && !objUtils.isLocationTrackingOff) {
            mutableAddressLiveData.value = Resource.Idle(true)
            val params = HashMap<String, String>()
            // Query parameters are built from prefs and from the coordinates objUtils holds at
            // call time.
            params["current_user_id"] = AppPrefs.getUserId()
            params["latitude"] = objUtils.latLng.latitude.toString()
            params["longitude"] = objUtils.latLng.longitude.toString()
            params["language"] = AppPrefs.getLanguage()
            params["call_reason"] = "home"
            ApiClient.getGeocodeApi().getReverseGeocode(params)
                .enqueue(object : Callback<ReverseGeocodeBean> {
                    // A transport failure only clears loading. No error value is posted.
                    override fun onFailure(call: Call<ReverseGeocodeBean>, t: Throwable) =
                        run { mutableAddressLiveData.value = Resource.Idle(false) }

                    override fun onResponse(
                        call: Call<ReverseGeocodeBean>,
                        response: Response<ReverseGeocodeBean>
                    ) {
                        // Loading is cleared first, so every response path leaves the not-loading
                        // state behind, even when nothing else is posted.
                        mutableAddressLiveData.value = Resource.Idle(false)
                        if (response.isSuccessful) {
                            // A null body counts as code 400 and fails. Codes up to 300 pass: 200
                            // passes and 301 fails.
                            if ((response.body()?.code ?: 400) <= 300) {
                                // The body is non-null here, since a null body would have been
                                // treated as 400 above.
                                val data = response.body()!!
                                data.geohexAttributes?.apply {
                                    latitude = objUtils.latLng.latitude
                                    longitude = objUtils.latLng.longitude
                                }

                                // The geohex attributes are serialized as they are, even when the
                                // response had none.
                                objUtils.prefs.putString(
                                    "user_geo_hex_detail",
                                    Gson().toJson(data.geohexAttributes)
                                )
                                objUtils.prefs.putString(
                                    "user_country_code",
                                    data.countryCode
                                )
                                mutableAddressLiveData.value = Resource.Success(data)
                            } else {

                                // A failing code with a blank or missing message posts nothing and
                                // shows no toast. A non-successful HTTP response is handled the
                                // same way.
                                if (response.body()?.message?.isNotBlank() == true)
                                    DialogUtils.showLongToast(response.body()?.message)
                            }
                        }
                    }

                })
        }
    }

    /**
     * The objUtils parameter shadows the field of the same name, and only the argument passed in
     * reaches fetchRemoteConfig.
     */
    suspend fun syncUserLocation(objUtils: Utils) {
        fireBaseRepo.fetchRemoteConfig(objUtils)
    }

    /**
     * With showProgress false, the loading state is skipped. The state flow then goes straight
     * from its previous value to Success or Error.
     */
    fun loadHomePageData(showProgress: Boolean = true) {
        if (Utils.isNetworkAvailable(PrilariaApp.getContext()) && !objUtils.isLocationTrackingOff) {
            viewModelScope.launch {
                try {
                    val deferredHome: Deferred<HomeScreenQuery.Data?>
                    val deferredRecent: Deferred<RecentOrdersQuery.Data?>

                    if (showProgress) {
                        // Start loading state
                        homeDataFlow.value = Resource.Idle(true)
                    }

                    // Start both calls in parallel (but only await when ready)
                    deferredHome = async {
                        // first() takes only the first response the Apollo flow emits. Its data is
                        // null when the server returns no data.
                        ApiClient.getApolloClient().query(
                            query = HomeScreenQuery(
                                latitude = Optional.present(objUtils.latLng.latitude),
                                longitude = Optional.present(objUtils.latLng.longitude)
                            )
                        ).toFlow().first().data
                    }

                    deferredRecent = async {
                        ApiClient.getApolloClient().query(
                            query = RecentOrdersQuery()
                        ).toFlow().first().data
                    }

                    // Await the home screen query first, then the recent orders
                    val home = deferredHome.await()
                    // Both queries are already running, so the total wait is the slower of the
                    // two. An exception from either query is thrown here and handled by the catch
                    // below.
                    val recent = deferredRecent.await()

                    // Error overwrites Idle(true) directly, so no separate stop-loading step is
                    // needed on this path.
                    if (home == null) {
                        homeDataFlow.value = Resource.Error("Home data is null")
                        return@launch
                    }

                    if (recent == null) {
                        homeDataFlow.value = Resource.Error("Recent orders data is null")
                        return@launch
                    }

                    // Idle(false) is followed at once by Success. Since StateFlow keeps only the
                    // latest value, collectors may see only Success.
                    if (showProgress) {
                        // Stop loading
                        homeDataFlow.value = Resource.Idle(false)
                    }

                    // Posting results
                    homeDataFlow.value = Resource.Success(home to recent)

                } catch (e: Exception) {
                    if (showProgress) {
                        homeDataFlow.value = Resource.Idle(false)
                    }
                    // When the exception has no message, a fixed fallback text is used.
                    homeDataFlow.value = Resource.Error(e.message ?: "Something went wrong")
                }
            }
        }
    }


}

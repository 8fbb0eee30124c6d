/*
 * Shared state for search screens: it holds the current query and the user location, and pushes
 * each change through a search repository to every target the subclass lists. Location starts
 * unset; initLocation fills it from Utils and starts watching repository errors, and later search
 * or updateLocation calls replace it. Service lookups go straight to the API, skipped for empty or
 * repeated queries or when a feature flag is on. The repository is cleared together with the
 * ViewModel.
 */
package search2

import app.service.SearchRepositoryFactory
import app.service.toLocationPoint
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import network.ApiClient
import app.common.Utils
import app.dialog.DialogUtils
import app.di.ServiceLocator
import app.search2.SearchEventsTracker
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.data.repo.models.searchv3.SearchTarget
import com.prilaria.utils.AppPrefs
import featureflags.FeatureFlags
import app.search4.UserLocation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseSearchViewModel(
    application: Application,
    private val objUtils: Utils = Utils(application),
    private val appSettingsBean: AppSettingsBean = ServiceLocator.getAppSettingsCache().getAppSettings()!!,
    private val searchEventsTracker: SearchEventsTracker,
    private val searchPage: SearchPage,
) : AndroidViewModel(application) {

    private lateinit var location: UserLocation
    var currentQuery = ""
        private set

    private var lastServiceQuery: String? = null

    protected val searchRepository = SearchRepositoryFactory.createSearchRepository(
        objUtils = objUtils,
        searchEventsTracker = searchEventsTracker
    )

    private val minQueryLength = 1

    fun updateLocation(
        point: UserLocation,
        search: Boolean
    ) = if (location == point) {
        false
    } else {
        location = point
        if (search) {
            getSearchTargets()?.forEach { target ->
                searchRepository.setCenterLocation(
                    centerLocationPoint = point.toLocationPoint(),
                    source = target
                )
            }
        }
        true
    }

    fun search(
        query: String,
        location: UserLocation?
    ) {
        // Target centers move only when the query equals the current one; for a new query, only
        // the stored location changes before applyQuery saves the query.
        location?.also { location ->
            updateLocation(
                point = location,
                search = query == currentQuery
            )
        }
        applyQuery(query)
    }

    // Null until a location has been set
    fun getLocation(): UserLocation? = if (::location.isInitialized) location else null

    /**
     * Falls back to the current coordinates from Utils without storing them.
     */
    protected fun getLocationOrDefault() = if (::location.isInitialized) {
        location
    } else {
        UserLocation(
            lat = objUtils.latLng.latitude.toFloat(),
            lng = objUtils.latLng.longitude.toFloat()
        )
    }

    fun initLocation(objUtils: Utils) {
        // A location set earlier is kept, but initSearch runs on every call either way.
        if (!::location.isInitialized) {
            location = UserLocation(
                lat = objUtils.latLng.latitude.toFloat(),
                lng = objUtils.latLng.longitude.toFloat()
            )
        }
        initSearch(
            context = getApplication()
        )
    }

    /**
     * A null result skips every repository update in updateLocation and applyQuery, though the new
     * query or location is still stored.
     */
    abstract fun getSearchTargets(): List<SearchTarget>?

    fun applyQuery(query: String) = if (query == currentQuery) {
        false
    } else if (query.length < minQueryLength && query.isNotEmpty()) {
        false
    } else {
        // Reached for any changed query of at least minQueryLength characters and also for the
        // empty query, which the length check lets through; with minQueryLength 1, both "a" and ""
        // get here.
        currentQuery = query
        getSearchTargets()?.forEach { target ->
            searchRepository.saveQuery(
                query = query,
                source = target
            )
        }
        true
    }

    fun fetchServices(query: String) {
        // With this flag on, no request is made and lastServiceQuery stays as it was.
        if (FeatureFlags.enableSpecialStoreOrder.isEnabled()) {
            return
        }
        // lastServiceQuery changes only when a request actually goes out, so sending "pizza" twice
        // in a row makes one request.
        if (query.isNotEmpty() && lastServiceQuery != query) {
            lastServiceQuery = query
            requestServices(query)
        }
    }

    private fun requestServices(query: String) {
        // Uses the current coordinates from Utils, not the stored location.
        val map = hashMapOf(
            "latitude" to objUtils.latLng.latitude.toString(),
            "longitude" to objUtils.latLng.longitude.toString(),
            "language" to AppPrefs.getLanguage(),
            "service_name" to query,
        )
        // The result of this request is not used
        ApiClient.api().searchServices(map).enqueue(object : Callback<DefaultBean> {
            override fun onResponse(
                call: Call<DefaultBean>,
                response: Response<DefaultBean>
            ) {
            }

            override fun onFailure(
                call: Call<DefaultBean>,
                t: Throwable
            ) {
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // The repository belongs to this ViewModel, so it is cleared once the ViewModel is
        // destroyed.
        searchRepository.clear()
    }

    private fun initSearch(
        context: Context
    ) {
        // Each error emission shows the default error dialog only while the network is available;
        // collection runs as long as viewModelScope.
        searchRepository.getSearchErrors().onEach {
            if (Utils.isNetworkAvailable(context)) {
                // When the Utils context is not an Activity, null is passed instead.
                DialogUtils.showDefaultErrorMessage(
                    objUtils.context as? Activity
                )
            }
        }.launchIn(viewModelScope)
    }

}

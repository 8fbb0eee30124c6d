/*
 * Backs a category detail screen with two paged lists of category items, both read from a search
 * repository that is built lazily from the shared Utils and the events tracker. Filter values such
 * as the query, the promo and featured flags and the selected id are plain vars. Each pager's
 * source factory reads them when it builds a new paging source, so a setter changes results only
 * once that pager creates its next source. The init block turns the repository into two use cases,
 * or reports to Sentry and leaves them null when the repository is missing. search also sends a
 * request that logs each new query with the device location and language.
 */
package com.prilaria.categories

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.service.AlgoliaSearch
import app.service.SearchRepositoryFactory
import network.ApiClient
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.newBean.HomeResponse
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import app.common.Utils
import resource.Resource
import app.extensions.toJson
import app.di.ServiceLocator
import app.search4.UserLocation
import app.search4.SearchInfo
import search.paging.ListingCategoryItemsPagingSource
import search.paging.CategoryItemSearchInfo
import search.paging.CategoryItemsSearchPS
import app.places.ListingAlgoliaCategoryItemsUseCaseV3
import app.places.SearchingAlgoliaCategoryItemsUseCaseV3
import refresh.ObjUtilsHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import listing.TagSeparator
import app.search2.SearchEventsTracker

/**
 * isPromotionalCategory is a function, so it is evaluated again each time a paging source is built
 * rather than once at construction.
 */
class CategoryDetailViewModel(
    private val objUtils: Utils,
    private val isPromotionalCategory: () -> Boolean,
    private val serviceTypeId: Int?,
    private val categoryId: Int?,
    private val tagSeparator: TagSeparator?,
    searchEventsTracker: SearchEventsTracker
) : ViewModel() {

    /**
     * Both lazies are created on first read; init reads the repository at once, so it is created
     * during construction, while the settings are loaded only on the error path or through
     * getAppSettings.
     */
    private val algoliaInfoLazy = lazy { createAlgoliaInfo(this, searchEventsTracker) }
    private val appSettingsLazy = lazy { loadAppSettings() }
    /**
     * Null when the repository could not be created; the paging source receives it as it is.
     */
    private val detailSource: ListingAlgoliaCategoryItemsUseCaseV3?
    private val categoryItemSource: SearchingAlgoliaCategoryItemsUseCaseV3?
    private val pagingFactory = ObjUtilsHolder(objUtils)

    /**
     * Passed to CategoryItemsSearchPS in searchResultPages; nothing else in this class sets its
     * value, and the public getter exposes it read-only.
     */
    private val categoryItemsData = MutableLiveData<CategoryItemSearchInfo?>()
    val categoryItems: LiveData<CategoryItemSearchInfo?>
        get() = categoryItemsData
    private val homeResponseData = MutableLiveData<Resource<Response<HomeResponse>>>()
    val homeResponse: LiveData<Resource<Response<HomeResponse>>>
        get() = homeResponseData

    // Filter flags
    private var promoOnly: Boolean = false
    private var featuredOnly: Boolean = false
    private var selectedId: Int? = null
    private var tagIds: List<Int>? = null
    private var query = ""
    /**
     * Likewise passed to ListingCategoryItemsPagingSource and not exposed by this class.
     */
    private val searchInfoData = MutableLiveData<SearchInfo?>()

    /**
     * With a page size of 80 and a prefetch distance of 40, the next page is requested once the
     * list is within 40 items of the end of what is loaded; cachedIn keeps loaded pages in
     * viewModelScope across observer changes such as rotation.
     */
    val categoryPages: LiveData<PagingData<CategoryDetailNewViewModel.WrapperModel>> =
        Pager(PagingConfig(pageSize = 80, prefetchDistance = 40, initialLoadSize = 80)) {
            // The factory lambda runs for each new paging source and reads promoOnly, query,
            // selectedId, tagIds and detailSource at that moment, not at declaration.
            ListingCategoryItemsPagingSource(
                promoOnly,
                detailSource,
                query,
                ::getUserLocation,
                isPromotionalCategory(),
                serviceTypeId,
                categoryId,
                selectedId,
                tagIds,
                tagSeparator,
                searchInfoData
            )
        }.flow.cachedIn(viewModelScope)
        .asLiveData()

    val searchResultPages: LiveData<PagingData<SearchResultBean>> =
        Pager(PagingConfig(pageSize = 80, prefetchDistance = 40, initialLoadSize = 80)) {
            // Uses featuredOnly and categoryItemSource in place of promoOnly and detailSource,
            // takes no selectedId, and reports into categoryItemsData.
            CategoryItemsSearchPS(
                featuredOnly,
                categoryItemSource,
                query,
                ::getUserLocation,
                isPromotionalCategory(),
                serviceTypeId,
                categoryId,
                tagIds,
                tagSeparator,
                categoryItemsData
            )
        }.flow.cachedIn(viewModelScope)
        .asLiveData()

    init {
        // Reading value here creates the repository during construction, so both use cases are
        // set, or null, before any caller can reach them.
        val algoliaInfo = algoliaInfoLazy.value
        categoryItemSource =
            algoliaInfo?.let { SearchingAlgoliaCategoryItemsUseCaseV3(it, false, false) }
                ?: run {
                    // Runs only when the repository is null, so algolia_search_is_null is reported
                    // as true here.
                    SentryErrorReporter().logCaughtError(
                        "CategoryDetailAlgoliaError",
                        null,
                        listOf(
                            Pair(
                                "listing_provider",
                                getAppSettings()?.features?.listingProvider ?: ""
                            ),
                            // The first two fields are cleared before the settings are logged.
                            Pair(
                                "algolia_data",
                                getAppSettings()?.services?.algolia?.copy(null, null)?.toJson() ?: ""
                            ),
                            Pair(
                                "algolia_search_is_null",
                                (algoliaInfoLazy.value == null).toString()
                            ),
                        ),
                    )
                    null
                }
        // The same null check and report repeat for the listing use case, so a missing repository
        // produces two Sentry reports with the same fields.
        detailSource = algoliaInfo?.let {
            ListingAlgoliaCategoryItemsUseCaseV3(it, false)
        } ?: run {
            SentryErrorReporter().logCaughtError(
                "CategoryDetailAlgoliaError",
                null,
                listOf(
                    Pair("listing_provider", getAppSettings()?.features?.listingProvider ?: ""),
                    Pair("algolia_data", getAppSettings()?.services?.algolia?.copy(null, null)?.toJson() ?: ""),
                    Pair("algolia_search_is_null", (algoliaInfoLazy.value == null).toString()),
                ),
            )
            null
        }
    }

    /**
     * The coordinates are narrowed from the Utils lat/lng values to Float. It is passed as a
     * function reference, so each paging source reads the location at load time.
     */
    fun getUserLocation(): UserLocation {
        val latLng = objUtils.latLng
        return UserLocation(
            latLng.latitude.toFloat(),
            latLng.longitude.toFloat()
        )
    }


    /**
     * Like the other setters, this only stores the value; nothing here invalidates a paging
     * source, so the change applies when a pager next builds one.
     */
    fun setPromoOnly(promoOnly: Boolean) {
        this.promoOnly = promoOnly
    }

    fun setFeaturedOnly(featuredOnly: Boolean) {
        this.featuredOnly = featuredOnly
    }

    fun setSelectedId(id: Int?) {
        selectedId = id
    }

    fun setSearchQuery(query: String) {
        this.query = query
    }

    private var lastQuery = ""
    /**
     * Always updates the query that future paging sources read, but sends the logging request only
     * when the query differs from the previous call. Example: search("pizza") twice sends one
     * request, and a first call with "" sends none because lastQuery starts as "".
     */
    fun search(query: String) {
        this.query = query
        if (lastQuery != query) {
            lastQuery = query
            val map = HashMap<String, String>()
            // The location is sent here as full Double strings, while getUserLocation narrows it
            // to Float.
            map["latitude"] = objUtils.latLng.latitude.toString()
            map["longitude"] = objUtils.latLng.longitude.toString()
            map["language"] = AppPrefs.getLanguage()
            map["service_name"] = query

            val apiClient = ApiClient.getApiService()
            // enqueue runs the call asynchronously, and SearchCallback leaves both outcomes empty,
            // so neither a response nor a failure affects this view model.
            apiClient.logGoogleShopSearch(map)
                .enqueue(SearchCallback())
        }

    }

    // The result of the request is not used.
    internal class SearchCallback : Callback<DefaultBean> {
        override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {

        }

        override fun onFailure(call: Call<DefaultBean>, t: Throwable) {

        }
    }

    companion object {
        /**
         * Receives the view model to read its objUtils; a null return is the case that init
         * reports.
         */
        private fun createAlgoliaInfo(
            vm: CategoryDetailViewModel,
            tracker: SearchEventsTracker,
        ): AlgoliaSearch? {
            return SearchRepositoryFactory.createSearchRepository(vm.objUtils, tracker)
        }

        private fun loadAppSettings(): AppSettingsBean? {
            return ServiceLocator.getLocation().getAppSettings()
        }
    }

    /**
     * Returns the same instance on every call, created on first access.
     */
    fun getAlgoliaInfo(): AlgoliaSearch? {
        return algoliaInfoLazy.value
    }

    fun getAppSettings(): AppSettingsBean? {
        return appSettingsLazy.value
    }
}

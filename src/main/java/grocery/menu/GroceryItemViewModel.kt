/*
 * Loads grocery menu items for one category page by page, runs a live, filtered grocery search,
 * and keeps the grocery search history. fetchItems resets or advances the page counter,
 * fetchSearchV2Items builds a request from that counter, and handleSearchResult appends each page
 * to loadedItems before publishing the whole list in items. performSearch cancels any earlier
 * search and feeds the filtered paged stream into searchResults. Search errors from the shared
 * repository are watched from construction until onCleared releases the repository.
 */
package grocery.menu

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.filter
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.algolia.AppSettingsBean
import com.prilaria.data.repo.models.searchv3.PagingData
import com.prilaria.data.repo.models.searchv3.SearchGroceryItemInfo
import com.prilaria.data.repo.models.searchv3.SearchGrocerySearchInfo
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchTarget
import com.prilaria.service.grocery.bean.GroceryItemIndexBean
import com.prilaria.service.grocery.bean.GrocerySearchIndexBean
import com.prilaria.stores.SearchHistoryHelper
import com.prilaria.stores.SearchHistoryHelper.SearchScope
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import app.dialog.DialogUtils
import app.di.ServiceLocator
import app.search2.SearchEventsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import resource.Resource
import app.search4.AlgoliaResponse
import app.search.model.ItemSearchInfo
import app.search4.UserLocation
import app.search.filter.SearchFilterFactory
import app.service.AlgoliaSearch
import app.service.SearchRepositoryFactory
import app.service.toLocationPoint

class GroceryItemViewModel(
    private val objUtils: Utils,
    businessACId: Int,
    businessId: Int,
    private val isFromSearch: Boolean,
    searchEventsTracker: SearchEventsTracker,
    private val shopId: String,
    private val groceryItemIndex: GroceryItemIndexBean?,
    private val grocerySearchIndex: GrocerySearchIndexBean?,
) : GroceryMenuViewModel(objUtils, businessACId, businessId) {
    /**
     * currentPage is the zero-based page index sent in each item request. totalPages stays 0 until
     * a response reports a page count.
     */
    var filterJob: Job? = null
    private var currentPage: Int = 0
    private var totalPages: Int = 0


    private val searchHistoryStore = SearchHistoryHelper(objUtils.context)

    private val _searchHistory = MutableLiveData<List<String>>()
    val searchHistory: LiveData<List<String>> get() = _searchHistory


    /**
     * The non-null assertion makes construction throw a NullPointerException when the location
     * service returns no app settings.
     */
    private val appSettings: AppSettingsBean = ServiceLocator.getLocation().getAppSettings()!!
    private val searchRepository = SearchRepositoryFactory.createSearchRepository(objUtils, searchEventsTracker)
    private val filterItems: List<ItemSearchInfo> = listOf(
        ItemSearchInfo(SearchFilterFactory.default(true)),
        ItemSearchInfo(SearchFilterFactory.byBranch(this.branchId)),
        ItemSearchInfo(SearchFilterFactory.byCategory(this.businessId)),
    )
    private val pageSize = 1000
    private val _items = MutableLiveData<Resource<List<MenuResult>>>()
    val items: LiveData<Resource<List<MenuResult>>> get() = _items

    private val _loading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> get() = _loading

    private val _searchResults =
        MutableLiveData<androidx.paging.PagingData<MenuResult>>()

    val searchResults: LiveData<androidx.paging.PagingData<MenuResult>> =
        _searchResults


    init {
        initAlgoliaConfig()
    }

    /**
     * Each coordinate from getLatLng is converted to Float; getLatLng is called once per
     * coordinate.
     */
    private fun userLocation(): UserLocation {
        return UserLocation(
            objUtils.getLatLng().first.toFloat(),
            objUtils.getLatLng().second.toFloat()
        )
    }

    private fun buildGrocerySearchTarget(): SearchTarget.GrocerySearch {
        return SearchTarget.GrocerySearch(
            searchGroceryItemInfo = SearchGrocerySearchInfo(
                businessAccountId = businessId.toString(),
                branchId = branchId.toString(),
                shopId = shopId
            )
        )
    }

    private fun initAlgoliaConfig() {

        // The collection lasts as long as viewModelScope. A dialog is shown only while the network
        // is available, and the safe cast passes null when the context is not an Activity.
        viewModelScope.launch {
            searchRepository.getSearchErrors().collect {
                if (Utils.isNetworkAvailable(PrilariaApp.getInstance())) {
                    DialogUtils.showDefaultErrorMessage(objUtils.context as? Activity)
                }
            }
        }
    }

    private suspend fun fetchSearchItems(
        categoryId: Int,
        branchId: Int,
        businessACId: Int,
        shopId: String
    ): Result<AlgoliaResponse<MenuResult>> {
        return fetchSearchV2Items(
            categoryId,
            branchId,
            businessACId,
            shopId
        )

    }

    /**
     * The ids are sent as strings, and categoryId becomes the parent category. The page index
     * comes from currentPage, so fetchItems must set it before this runs.
     */
    private suspend fun fetchSearchV2Items(
        categoryId: Int,
        branchId: Int,
        businessACId: Int,
        shopId: String
    ): Result<AlgoliaResponse<MenuResult>> {

        val request = SearchRequest(
            searchTarget = SearchTarget.GroceryItems(
                searchGroceryItemInfo = SearchGroceryItemInfo(
                    parentCategoryId = categoryId.toString(),
                    branchId = branchId.toString(),
                    businessAccountId = businessACId.toString(),
                    shopId = shopId
                )
            ),
            locationPoint = userLocation().toLocationPoint(),
            searchQueryText = searchQuery,
            pagingData = PagingData(currentPage)
        )
        return searchRepository.search(request, MenuResult::class.java)
    }

    /**
     * Unlike the item request, this one carries no paging data; the repository may return null,
     * and callers then skip the search.
     */
    private fun searchFlow(): Flow<androidx.paging.PagingData<MenuResult>>? {
        val request = SearchRequest(
            searchTarget = buildGrocerySearchTarget(),
            locationPoint = userLocation().toLocationPoint(),
            searchQueryText = searchQuery
        )
        return searchRepository.searchFlow(request, MenuResult::class.java)
    }


    /**
     * A success appends the page to loadedItems and publishes a copy made by toList, so later
     * pages do not change a list that has already been sent. A missing page count becomes 0. A
     * failed Result replaces the items with an error message.
     */
    private fun handleSearchResult(result: Result<AlgoliaResponse<MenuResult>>) {
        result.onSuccess { response ->
            val items = response.data
            totalPages = response.searchInfo?.nbPages ?: 0
            loadedItems.addAll(items)
            _items.value = Resource.Success(loadedItems.toList())
        }
        result.exceptionOrNull()?.let { error ->
            _items.value =
                Resource.Error("Failed to load items: ${error.localizedMessage}")
        }
    }
      /**
       * totalPages is not reset here; the next response overwrites it.
       */
      private fun resetSearchState() {
        currentPage = 0
        loadedItems.clear()
    }

    fun addToSearchHistory(searchText: String) {
        // The history is reloaded after the add call returns, so the list that is sent reflects
        // the new entry.
        viewModelScope.launch {
            searchHistoryStore.add(searchText, SearchScope.GROCERY)
            fetchSearchHistory()
        }
    }
    /**
     * The last page index is totalPages minus 1. For example, with 3 pages, page 1 returns true
     * and page 2 returns false; with 0 pages, 0 < -1 is false.
     */
    fun hasMorePages(): Boolean {
        return currentPage < totalPages.minus(1)
    }


    fun clearSearchHistory() {
        viewModelScope.launch {
            searchHistoryStore.clear(SearchScope.GROCERY)
            fetchSearchHistory()
        }
    }

    private val minQueryLength = 1
    private var searchJob: Job? = null
    /**
     * This list collects every loaded page until a fetch without loadMore clears it.
     */
    private var loadedItems = mutableListOf<MenuResult>()

    fun fetchItems(
        categoryId: Int,
        branchId: Int,
        businessACId: Int,
        shopId: String,
        loadMore: Boolean = false
    ) {
        viewModelScope.launch {
            // The counter moves forward before the guard below checks it. For example, with
            // totalPages 3, pages 0 to 2 load, and a further loadMore that reaches 3 returns
            // early.
            if (loadMore) currentPage++ else resetSearchState()
            // Nothing left to load once the last known page was reached
            if (currentPage >= totalPages && totalPages != 0) return@launch

            // Loading(true) replaces the previous items while this request runs.
            _items.value = Resource.Loading(true)
            try {
                val response =
                    fetchSearchItems(categoryId, branchId, businessACId, shopId)
                handleSearchResult(response)
            } catch (e: Exception) {
                // This catches thrown exceptions, while a failed Result is handled in
                // handleSearchResult.
                _items.value = Resource.Error("An unexpected error occurred: ${e.localizedMessage}")
            } finally {
                // This runs after both success and error. Loading(false) is posted only while no
                // result or error has replaced the loading state, so that value stays the latest.
                if (_items.value is Resource.Loading) _items.value = Resource.Loading(false)
            }
        }
    }

    fun fetchSearchHistory() {
        viewModelScope.launch {
            // A null history from the store is published as an empty list.
            _searchHistory.value =
                searchHistoryStore.get(SearchScope.GROCERY) ?: emptyList()
        }
    }

    fun getTotalHits(): Int? {
        // The hit count comes from the repository's record for the grocery search target and may
        // be null.
        return searchRepository.getSearchHistory(buildGrocerySearchTarget()).nbHits
    }

    fun performSearch(query: String): Boolean {
        // A repeat of the current query returns false without searching. The length check applies
        // only to non-empty queries, so an empty query still starts a new search.
        if (query == searchQuery || (query.length < minQueryLength && query.isNotEmpty()))
            return false
        searchQuery = query
        // The earlier job is cancelled first, so only one stream at a time writes to
        // searchResults.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Items not deliverable on the grocery search page are dropped from each page. The
            // stream is cached in this search's scope, so it ends when a newer search replaces it.
            searchFlow()?.map { result ->
                result.filter { menuResult ->
                    menuResult.isDeliverableInSearch(SearchPage.GROCERY_SEARCH_PAGE)
                }
            }?.cachedIn(this)?.collect { items ->
                _searchResults.value = items
            }
        }
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // The repository is released after the base class has finished its own cleanup.
        searchRepository.clear()
    }

}

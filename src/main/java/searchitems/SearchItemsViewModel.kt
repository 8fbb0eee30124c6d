package searchitems

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.search2.SearchEventsTracker
import app.service.toLocationPoint
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchTarget
import search2.BaseSearchViewModel

/**
 * The menu items of the search items page, paged, for the query and location (SearchViewModelFactory2,
 * SearchItemsFragment); built as the stores tab's SearchStoresViewModel is.
 */
class SearchItemsViewModel(
    app: Application,
    searchEventsTracker: SearchEventsTracker
) : BaseSearchViewModel(
    app,
    searchEventsTracker = searchEventsTracker,
    searchPage = SearchPage.SEARCH_ITEMS_PAGE
) {
    override fun getSearchTargets(): List<SearchTarget> = listOf(SearchTarget.GlobalSearchItems)

    @get:JvmName("pagedItemsLazy")
    private val pagedItems by lazy {
        searchRepository.searchFlow(
            SearchRequest(
                searchTarget = SearchTarget.GlobalSearchItems,
                locationPoint = getLocationOrDefault().toLocationPoint(),
                searchQueryText = currentQuery
            ),
            MenuResult::class.java,
        ).cachedIn(viewModelScope).asLiveData()
    }

    fun getPagedItems(): LiveData<PagingData<MenuResult>>? = pagedItems
}

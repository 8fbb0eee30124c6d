/*
 * Holds the search-all page state. search() starts a paged global search for the base class's
 * current query and republishes every page snapshot through searchResults. Each new search
 * detaches the observer from the previous results source, and onCleared detaches it for good.
 */
package app.search3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.data.repo.models.searchv3.SearchTarget
import app.places.GlobalSearchUseCase
import app.places.PagedResultsRepository
import app.search2.SearchEventsTracker
import app.search4.SearchInfo
import search.paging.GlobalSearchAllPagingSource
import search2.BaseSearchViewModel

class SearchViewModel(application: Application, searchEventsTracker: SearchEventsTracker) :
    BaseSearchViewModel(application, searchEventsTracker = searchEventsTracker, searchPage = SearchPage.SEARCH_ALL_PAGE) {

    private val mutableSearchResults = MutableLiveData<PagingData<SearchResultBean>>()
    val searchResults: LiveData<PagingData<SearchResultBean>> = mutableSearchResults

    private val mutableQuery = MutableLiveData<String>()
    private val query: LiveData<String> = mutableQuery

    private val repository: PagedResultsRepository = GlobalSearchUseCase(searchRepository)
    private val searchInfo: LiveData<SearchInfo?> = MutableLiveData()
    override fun getSearchTargets(): List<SearchTarget>? = null
    val menuResults: LiveData<List<MenuResult>> = MutableLiveData()
    private var resultsSource: LiveData<PagingData<SearchResultBean>>? = null
    /**
     * Forwards the PagingData of whichever source is current, so searchResults stays the same
     * LiveData object across searches.
     */
    private val resultsObserver = Observer<PagingData<SearchResultBean>> { result ->
        mutableSearchResults.value = result
    }

    fun search() {
        // Repeating the last query is skipped so the same search is not reloaded; the first call
        // also returns early if currentQuery is null.
        if(mutableQuery.value == currentQuery) {
            return
        }
        mutableQuery.value = currentQuery
        // The old source must be detached first, or its forever observer would keep pushing stale
        // pages into mutableSearchResults.
        resultsSource?.removeObserver(resultsObserver)
        resultsSource = Pager(PagingConfig(
                pageSize = 80,
                prefetchDistance = 40,
                initialLoadSize = 80
            )) {
                // These casts succeed because both fields were created as MutableLiveData, which
                // lets the paging source write to them while consumers see read-only types.
                GlobalSearchAllPagingSource(
                    uc = repository,
                    query = currentQuery,
                    userLocation = getLocationOrDefault(),
                    searchInfoLD = searchInfo as MutableLiveData<SearchInfo>,
                    searchMenuItemsLD = menuResults as MutableLiveData<List<MenuResult>>
                )
            }.flow.cachedIn(viewModelScope).asLiveData().also { it.observeForever(resultsObserver) }
    }

    override fun onCleared() {
        resultsSource?.removeObserver(resultsObserver)
        resultsSource = null
        super.onCleared()
    }
}

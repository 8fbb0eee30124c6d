/*
 * Loads numbered pages of search results for one query and optional location through the
 * repository's fetchPage, for the Paging library. Each refresh clears searchInfoLD. Only page
 * zero's load fills searchInfoLD and searchMenuItemsLD, so observers see that page's search info
 * and menu items. Keys start at 0 and only move forward, and prepends always fail.
 */
package search.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.places.PagedResultsRepository
import app.search4.SearchInfo
import app.search4.UserLocation
import com.prilaria.ResultInfo
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.algolia.bean.SearchResultBean

class GlobalSearchAllPagingSource(
    private val uc: PagedResultsRepository,
    private val query: String,
    private val userLocation: UserLocation?,
    private val searchInfoLD: MutableLiveData<SearchInfo>,
    private val searchMenuItemsLD: MutableLiveData<List<MenuResult>>,
) : PagingSource<Int, SearchResultBean>() {
    /**
     * Null means a refresh after invalidation loads with a null key, which load turns into page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResultBean>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultBean> {
        if (params is LoadParams.Refresh) {
            searchInfoLD.value = null
        }
        val result = when (params) {
            is LoadParams.Refresh,
            is LoadParams.Append -> {
                uc.fetchPage(params.key ?: 0, params.loadSize, query, userLocation)
            }
            is LoadParams.Prepend -> {
                ResultInfo.failure()
            }
        }
        return if (result.isSuccess) {
            val prev = null
            val currentPage = params.key ?: 0
            val totalPage = result.value!!.searchInfo?.nbPages ?: 0
            // With nbPages 3, page 1 gets next key 2 and page 2 gets null, ending appends; a
            // missing searchInfo counts as 0 pages, so no next key.
            val next = if ((currentPage + 1) < totalPage) (currentPage + 1) else null
            if (currentPage == 0) {
                searchInfoLD.value = result.value?.searchInfo
                searchMenuItemsLD.value = result.value?.menuList
            }
            LoadResult.Page(result.value!!.categoryList, prev, next)
        } else {
            LoadResult.Error(result.exception ?: Throwable())
        }
    }
}

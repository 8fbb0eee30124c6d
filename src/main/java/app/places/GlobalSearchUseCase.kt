/*
 * Runs one global search request and turns its sectioned result into a single GlobalSearchResponse
 * for paging. fetchPage passes straight to getAllItems, which queries AlgoliaSearch and, on a
 * non-empty success, hands the section list to combineResponses. combineResponses picks each
 * section by position and drops items that can't be ordered or delivered now. It then puts
 * skip-zone stores ahead of regular stores. process gives each untyped section a typed item list,
 * converting through Gson when the items aren't already of the wanted type.
 */
package app.places

import app.search.GlobalSearchResponse
import com.prilaria.ResultInfo
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.data.repo.models.searchv3.PagingData
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchTarget
import kotlinx.coroutines.yield
import app.service.AlgoliaSearch
import app.service.toLocationPoint
import app.search4.AlgoliaResponse
import app.search4.UserLocation

class GlobalSearchUseCase constructor(
    private val algoliaSearch: AlgoliaSearch
) : PagedResultsRepository {

    /**
     * Declaration order is the position of each section in the search result list: MENUS 0,
     * DEFAULT_STORES 1, SKIP_GEO_STORES 2. Reordering the entries changes which section is read.
     */
    private enum class SearchSection {
        MENUS,
        DEFAULT_STORES,
        SKIP_GEO_STORES,
    }

    override suspend fun fetchPage(
        page: Int,
        size: Int?,
        query: String?,
        userLocation: UserLocation?
    ): ResultInfo<GlobalSearchResponse> {
        return getAllItems(page, query, userLocation, size)
    }

    private suspend fun getAllItems(page: Int, query: String?, userLocation: UserLocation?, size: Int?): ResultInfo<GlobalSearchResponse> {
        val result = algoliaSearch.searchAll(
            SearchRequest(
                searchTarget = SearchTarget.GlobalSearchAll,
                pagingData = PagingData(page = page),
                locationPoint = userLocation?.toLocationPoint(),
                searchQueryText = query
            )
        )
        // Suspends briefly so a cancelled coroutine stops here before the results are processed.
        yield()
        // A successful call with a null or empty list is treated as a failure, so combineResponses
        // only ever sees non-empty section lists.
        return if (result.isSuccess && !result.value.isNullOrEmpty()) {
            result.map { response ->
                combineResponses(response)
            }
        } else ResultInfo.failure(result.exception)
    }

    private fun combineResponses(response: List<AlgoliaResponse<*>>): GlobalSearchResponse {

        val stores = process<SearchResultBean>(getResponseAt(response, SearchSection.DEFAULT_STORES.ordinal))?.let { it.copy(
            data = it.data.filter { item ->
                item.canOrderNowFor(SearchPage.SEARCH_ALL_PAGE)
            }
        ) }
        val skipZones = process<SearchResultBean>(getResponseAt(response, SearchSection.SKIP_GEO_STORES.ordinal))?.let { it.copy(
            data = it.data.filter { item ->
                item.canOrderNowFor(SearchPage.SEARCH_ALL_PAGE)
            }
        ) }

        val stores2 = listOf(stores, skipZones)
        // When the skip-zone results are not empty, they are placed before the regular stores
        val storeResponse = if (!stores2.lastOrNull()?.data.isNullOrEmpty()) {
            stores2.firstOrNull()?.copy(
                data = stores2.last()?.data?.plus(stores2.firstOrNull()?.data ?: emptyList()) ?: emptyList(),
                searchInfo = stores2.firstOrNull()?.searchInfo?.merge(stores2.lastOrNull()?.searchInfo)
            )
        } else stores2.firstOrNull()


        val menusResponse = process<MenuResult>(getResponseAt(response, SearchSection.MENUS.ordinal))?.let {
            it.copy(data = it.data.filter { item ->
                item.isDeliverableInSearch(SearchPage.SEARCH_ALL_PAGE)
            })
        }

        return GlobalSearchResponse(
            categoryList = storeResponse?.data ?: emptyList(),
            menuList = menusResponse?.data,
            searchInfo = storeResponse?.searchInfo
        )
    }

    /**
     * Returns null when the result list is shorter than the section index, so a missing section
     * ends up as an empty store list or a null menu list.
     */
    private fun getResponseAt(response: List<AlgoliaResponse<*>>, index: Int): AlgoliaResponse<*>? {
        return if (index < response.size) { response[index] }
        else null
    }

    /**
     * Checks only the first item's type. An empty section keeps its searchInfo with an empty list,
     * and items of another type are round-tripped through the response's Gson into T.
     */
    private inline fun <reified T : Any> process(response: AlgoliaResponse<*>?): AlgoliaResponse<T>? {
        return when {
            response == null -> null
            response.data.isEmpty() -> AlgoliaResponse(emptyList(), response.searchInfo)
            response.data.firstOrNull() is T -> AlgoliaResponse(response.data as List<T>, response.searchInfo)
            response.data.firstOrNull() is SearchResultBean -> AlgoliaResponse(response.data as List<T>, response.searchInfo)
            else -> {
                val items = response.data.map { item ->
                    response.gson.fromJson(response.gson.toJson(item), T::class.java)
                }

                AlgoliaResponse(items, response.searchInfo)
            }
        }
    }
}

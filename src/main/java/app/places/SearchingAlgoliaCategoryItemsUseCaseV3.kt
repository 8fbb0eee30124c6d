/*
 * Runs a two-stage paged category search against Algolia and turns the hits into rows for a
 * category listing. searchProducts takes the page for the current chain link from the paging key.
 * It queries the default category on NextLink or the other categories on EndLink. When that stage
 * finds nothing, it calls itself with the next link and appends that result. Both fetch methods
 * build a SearchRequest from the same inputs: page 0 goes through searchAll and a merge helper
 * that joins several responses, while later pages use one typed search. Both fetch paths drop
 * listings that cannot be ordered now on the search listing page and, for promotional categories,
 * listings that are not promoted.
 */
package app.places

import com.prilaria.ResultInfo
import app.service.AlgoliaSearch
import app.service.toLocationPoint
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.categories.CategoryAdapter
import app.search4.AlgoliaResponse
import app.search4.UserLocation
import com.prilaria.data.repo.models.searchv3.PagingData
import com.prilaria.data.repo.models.searchv3.SearchListingCategoriesInfo
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchTarget
import listing.TagSeparator
import app.search.CategoryItemsSearchResponse
import kotlinx.coroutines.yield
import search.paging.ImageSetEntry

/**
 * Holds no state beyond its three constructor flags: notServiceTypeScoped is copied into every
 * search target, and disableOtherCategoriesSearch turns the EndLink stage into an empty success.
 */
@Suppress("UNCHECKED_CAST")
class SearchingAlgoliaCategoryItemsUseCaseV3(
    private val algoliaSearch: AlgoliaSearch,
    private val notServiceTypeScoped: Boolean,
    private val disableOtherCategoriesSearch: Boolean
) : ProductSearchRepository {

    companion object {
        const val PAGE_SIZE = 8

        private fun combineSearchResults(
            searchResultBeans: List<SearchResultBean>,
            serviceProviderSearches: CategoryItemsSearchResponse?,
            defaultCategoryItems: AlgoliaResponse<SearchResultBean>
        ): List<SearchResultBean> {
            // Order of the final list: header rows first, then this page's own hits, then the
            // whole list from the fallback search, which may carry its own header rows. A null
            // fallback, or one without a value, adds nothing.
            return searchResultBeans.plus(defaultCategoryItems.data)
                .plus(serviceProviderSearches?.resultInfo?.value ?: emptyList())
        }

        private fun mergeAlgoliaResponses(
            isPromotionalCategory: Boolean,
            responses: List<AlgoliaResponse<SearchResultBean>>
        ): AlgoliaResponse<SearchResultBean> {
            // Brings each raw response to SearchResultBean items. Empty data stays empty, and a
            // list whose first element is already a bean is cast as is. Anything else is
            // round-tripped through the response's own Gson into beans. Only the first element is
            // checked, so a list is treated as being all of one kind.
            val searchResultResponses = responses.map {
                if (it.data.isEmpty()) {
                    AlgoliaResponse(emptyList(), it.searchInfo)
                } else if (it.data.first() is SearchResultBean) {
                    @Suppress("UNCHECKED_CAST")
                    val items =
                        it.data as List<SearchResultBean>
                    AlgoliaResponse(items, it.searchInfo)
                } else if (it.data.first() is SearchResultBean) {
                    val items =
                        (it.data as List<SearchResultBean>)
                    AlgoliaResponse(items, it.searchInfo)
                } else {
                    AlgoliaResponse(
                        it.data.map { item ->
                            it.gson.fromJson(
                                it.gson.toJsonTree(item),
                                SearchResultBean::class.java
                            )
                        },
                        it.searchInfo
                    )
                }
            }

            // Filters every response the same way: keep listings orderable now on the search
            // listing page, and when isPromotionalCategory is set keep only the promoted ones.
            val searchResultBeanResponses = searchResultResponses
                .map {
                    it.copy(
                        data = it.data
                            .filter { listing ->
                                listing.canOrderNowFor(SearchPage.SEARCH_LISTING_PAGE)
                            }
                            .filter { bean ->
                                if (isPromotionalCategory)
                                    bean.isPromoted
                                else
                                    true
                            }.toList()
                    )
                }

            // No responses at all gives an empty result with no search info, so first() below
            // never runs on an empty list.
            if (searchResultBeanResponses.isEmpty()) {
                return AlgoliaResponse(
                    emptyList(),
                    null
                )
            }

            // The last response is taken as the default-category hits and the first as the
            // service-provider hits. Example: responses [A(a1, a2), B(b1)] give a copy of A,
            // keeping A's search info, with data [b1, a1, a2]. If B has no data, A is returned
            // unchanged.
            val defaultAlgoliaResponse = searchResultBeanResponses.lastOrNull()
            val serviceProviderSearchAlgoliaResponse =
                searchResultBeanResponses.first()

            return if (defaultAlgoliaResponse?.data?.isNotEmpty() == true) {
                serviceProviderSearchAlgoliaResponse.copy(
                    data = defaultAlgoliaResponse.data.plus(
                        searchResultBeanResponses.first().data
                    )
                )
            } else {
                serviceProviderSearchAlgoliaResponse
            }
        }


        private fun mergeOtherAlgoliaResponses(
            isPromotionalCategory: Boolean,
            responses: List<AlgoliaResponse<SearchResultBean>>
        ): AlgoliaResponse<SearchResultBean> {
            val searchResultResponses = responses.map {
                if (it.data.isEmpty()) {
                    AlgoliaResponse(emptyList(), it.searchInfo)
                } else if (it.data.first() is SearchResultBean) {
                    @Suppress("UNCHECKED_CAST")
                    val items =
                        it.data as List<SearchResultBean>
                    AlgoliaResponse(items, it.searchInfo)
                } else if (it.data.first() is SearchResultBean) {
                    val items =
                        (it.data as List<SearchResultBean>)
                    AlgoliaResponse(items, it.searchInfo)
                } else {
                    AlgoliaResponse(
                        it.data.map { item ->
                            it.gson.fromJson(
                                it.gson.toJsonTree(item),
                                SearchResultBean::class.java
                            )
                        },
                        it.searchInfo
                    )
                }
            }

            val searchResultBeanResponses = searchResultResponses
                .map {
                    it.copy(
                        data = it.data
                            .filter { listing ->
                                listing.canOrderNowFor(SearchPage.SEARCH_LISTING_PAGE)
                            }
                            .filter { bean ->
                                if (isPromotionalCategory)
                                    bean.isPromoted
                                else
                                    true
                            }.toList()
                    )
                }

            // Joins like mergeAlgoliaResponses but without the emptiness check: the data is the
            // last response's hits followed by the first response's hits, on a copy of the first
            // response. An empty response list leaves this null and yields an empty result with no
            // search info.
            val otherCategoriesAlgoliaResponse =
                searchResultBeanResponses.firstOrNull()
                    ?.copy(
                        data = (searchResultBeanResponses.lastOrNull()?.data
                            ?: emptyList())
                            .plus(searchResultBeanResponses.first().data)
                    )

            return if (otherCategoriesAlgoliaResponse != null) {
                otherCategoriesAlgoliaResponse
            } else {
                AlgoliaResponse(emptyList(), null)
            }
        }
    }

    /**
     * Resolves one page for the given chain link. It returns at once on a search error. On an
     * empty result it recurses down the chain through next(), so one call can return rows from
     * several stages. Only page 0 of a stage gets header rows.
     */
    override suspend fun searchProducts(
        key: ImageSetEntry,
        size: Int?,
        requestType: ChainLink,
        query: String?,
        userLocation: UserLocation?,
        isPromotionalCategory: Boolean,
        serviceTypeId: Int?,
        categoryId: Int?,
        selectedFilterTagIds: List<Int>?,
        tagSeparator: TagSeparator?
    ): CategoryItemsSearchResponse {
        // Starts as the requested link and is moved to the fallback's link when a fallback ran, so
        // the response reports the stage the fallback rows came from.
        var currentRequestType = requestType
        // Each link keeps its own page in the key, and a missing page means 0, the first page.
        // Example: EndLink with endPage() null searches page 0 of the other categories.
        val pageToSearch = when (requestType) {
            ChainLink.NextLink -> key.nextPage() ?: 0
            ChainLink.EndLink -> key.endPage() ?: 0
        }
        var serviceProviderSearches: CategoryItemsSearchResponse? = null
        var searchResultBeans: List<SearchResultBean> = emptyList()
        val defaultCategoryItems =
            if (requestType == ChainLink.NextLink) {
                getDefaultCategoryItems(
                    pageToSearch,
                    serviceTypeId,
                    selectedFilterTagIds,
                    categoryId,
                    query,
                    userLocation,
                    size,
                    isPromotionalCategory
                )
            } else {
                getOtherCategoryItems(
                    pageToSearch,
                    serviceTypeId,
                    categoryId,
                    query,
                    userLocation,
                    size,
                    isPromotionalCategory
                )
            }

        // A failed first stage ends the call with the requested link, the failure and no search
        // info; no fallback is tried.
        if (defaultCategoryItems.isSuccess.not()) {
            return CategoryItemsSearchResponse(
                currentRequestType,
                defaultCategoryItems.retype(),
                null
            )
        }

        /*
        Nothing found here, so we have to involve the search of the next request type
         */
        if (defaultCategoryItems.value?.data.isNullOrEmpty()) {
            // The recursive call reads the page for the next link from the same key and may itself
            // recurse further. When next() is null there is no fallback, and the empty result
            // flows on to the return below.
            requestType.next()?.let {
                serviceProviderSearches = searchProducts(
                    key,
                    size,
                    it,
                    query,
                    userLocation,
                    isPromotionalCategory,
                    serviceTypeId,
                    categoryId,
                    selectedFilterTagIds,
                    tagSeparator
                )
            }

            // A fallback failure replaces this stage's empty success and is reported under the
            // fallback's link.
            if (serviceProviderSearches?.resultInfo?.isFailure == true) {
                return CategoryItemsSearchResponse(
                    serviceProviderSearches!!.requestType,
                    serviceProviderSearches!!.resultInfo.retype(),
                    null
                )
            }
        }

        // The first page starts with the row headers of its sections
        if (pageToSearch == 0) {
            // Header choice on page 0: with its own hits, NextLink gets RESULTS_HEADER and EndLink
            // gets SUGGESTED_RESULT. With no own hits but fallback rows, NextLink adds a
            // GENERIC_RESULT row and an EMPTY_VIEW_TYPE row and EndLink adds none. Example: an
            // empty NextLink page 0 falling back to an EndLink page 0 with hits yields generic
            // header, empty row, suggested header, then the EndLink hits.
            searchResultBeans = if (defaultCategoryItems.value?.data?.isNotEmpty() == true) {
                when (requestType) {
                    ChainLink.NextLink -> listOf(SearchResultBean().apply {
                        setRowHeader(CategoryAdapter.RESULTS_HEADER_VIEW_TYPE)
                    })

                    ChainLink.EndLink -> listOf(SearchResultBean().apply {
                        setRowHeader(CategoryAdapter.SUGGESTED_RESULT_VIEW_TYPE)
                    })
                }
            } else if (serviceProviderSearches?.resultInfo?.value?.isNotEmpty() == true) {
                when (requestType) {
                    ChainLink.NextLink -> listOf(
                        SearchResultBean().apply {
                            setRowHeader(CategoryAdapter.GENERIC_RESULT_VIEW_TYPE)
                        }, SearchResultBean().apply {
                            setRowHeader(CategoryAdapter.EMPTY_VIEW_TYPE)
                        }
                    )

                    ChainLink.EndLink -> emptyList()
                }
            } else {
                emptyList()
            }
        }

        serviceProviderSearches?.requestType?.let {
            currentRequestType = it
        }

        return CategoryItemsSearchResponse(
            currentRequestType,
            defaultCategoryItems.map {
                combineSearchResults(
                    searchResultBeans,
                    serviceProviderSearches,
                    it
                )
            },
            searchInfo = serviceProviderSearches?.searchInfo ?: defaultCategoryItems.value?.searchInfo,
        )
    }

    /**
     * Default-category stage: the target marks a default category search and is the only one of
     * the two stages that carries the selected filter tags.
     */
    private suspend fun getDefaultCategoryItems(
        page: Int,
        serviceTypeId: Int?,
        selectedFilterTagIds: List<Int>?,
        categoryId: Int?,
        query: String?,
        userLocation: UserLocation?,
        size: Int?,
        isPromotionalCategory: Boolean
    ): ResultInfo<AlgoliaResponse<SearchResultBean>> {
        "Search:getDefaultCategoryItems: $page"
        val target = SearchTarget.SearchCategoriesListing(
            SearchListingCategoriesInfo(
                isDefaultCategorySearch = true,
                notServiceTypeScoped = notServiceTypeScoped,
                isPromotionalCategory = isPromotionalCategory,
                serviceTypeId = serviceTypeId,
                categoryId = categoryId,
                selectedFilterTagIds = selectedFilterTagIds
            )
        )
        // The first page uses searchAll, whose several responses are joined by
        // mergeAlgoliaResponses. Later pages use one search typed to SearchResultBean and are
        // filtered here with the same two rules.
        if (page == 0) {
            val req = SearchRequest(
                searchTarget = target,
                locationPoint = userLocation?.toLocationPoint(),
                searchQueryText = query,
                pagingData = PagingData(page)
            )
            val result = algoliaSearch.searchAll(req)
            // yield() after the request lets a cancelled coroutine stop before the result is
            // processed and gives other coroutines a turn.
            yield()
            return result.map { responses -> mergeAlgoliaResponses(isPromotionalCategory, responses as List<AlgoliaResponse<SearchResultBean>>) }
        } else {
            val req = SearchRequest(
                searchTarget = target,
                locationPoint = userLocation?.toLocationPoint(),
                searchQueryText = query,
                pagingData = PagingData(page)
            )
            val typedResult = algoliaSearch.search(req, SearchResultBean::class.java)
            yield()
            return if (typedResult.isSuccess) {
                // A success without a value is reported as a failure carrying whatever exception
                // the result holds.
                val ar = typedResult.getOrNull()
                if (ar != null) {
                    val filtered = ar.data
                        .filter { it.canOrderNowFor(SearchPage.SEARCH_LISTING_PAGE) }
                        .filter { if (isPromotionalCategory) it.isPromoted else true }
                    ResultInfo.success(ar.copy(data = filtered))
                } else ResultInfo.failure(typedResult.exceptionOrNull())
            } else {
                ResultInfo.failure(typedResult.exceptionOrNull())
            }
        }
    }

    /**
     * Other-categories stage: same request shape as the default stage, but with
     * isDefaultCategorySearch false and no filter tags.
     */
    private suspend fun getOtherCategoryItems(
        page: Int,
        serviceTypeId: Int?,
        categoryId: Int?,
        query: String?,
        userLocation: UserLocation?,
        size: Int?,
        isPromotionalCategory: Boolean
    ): ResultInfo<AlgoliaResponse<SearchResultBean>> {
        "Search: getOtherCategoryItems: $page"

        // When disabled, the stage succeeds with no hits. searchProducts treats that as an empty
        // result and moves on to the next link, if there is one.
        if (disableOtherCategoriesSearch) {
            return ResultInfo.success(AlgoliaResponse(emptyList(), null))
        }
        val target = SearchTarget.SearchCategoriesListing(
            SearchListingCategoriesInfo(
                isDefaultCategorySearch = false,
                notServiceTypeScoped = notServiceTypeScoped,
                isPromotionalCategory = isPromotionalCategory,
                serviceTypeId = serviceTypeId,
                categoryId = categoryId
            )
        )
        if (page == 0) {
            val req = SearchRequest(
                searchTarget = target,
                locationPoint = userLocation?.toLocationPoint(),
                searchQueryText = query,
                pagingData = PagingData(page)
            )
            val result = algoliaSearch.searchAll(req)
            yield()
            // Page 0 of this stage is joined by mergeOtherAlgoliaResponses rather than
            // mergeAlgoliaResponses.
            return result.map { responses -> mergeOtherAlgoliaResponses(isPromotionalCategory, responses as List<AlgoliaResponse<SearchResultBean>>) }
        } else {
            val req = SearchRequest(
                searchTarget = target,
                locationPoint = userLocation?.toLocationPoint(),
                searchQueryText = query,
                pagingData = PagingData(page)
            )
            val typedResult = algoliaSearch.search(req, SearchResultBean::class.java)
            yield()
            // Later pages are filtered exactly like the default stage's later pages, and a missing
            // value is again reported as a failure.
            return if (typedResult.isSuccess) {
                val ar = typedResult.getOrNull()
                if (ar != null) {
                    val filtered = ar.data
                        .filter { it.canOrderNowFor(SearchPage.SEARCH_LISTING_PAGE) }
                        .filter { if (isPromotionalCategory) it.isPromoted else true }
                    ResultInfo.success(ar.copy(data = filtered))
                } else ResultInfo.failure(typedResult.exceptionOrNull())
            } else {
                ResultInfo.failure(typedResult.exceptionOrNull())
            }
        }
    }
}

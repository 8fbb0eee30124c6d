package com.prilaria.categories

import app.common.Logger
import com.prilaria.ResultInfo
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.categories.CategoryDetailNewViewModel.WrapperModel
import com.prilaria.data.repo.models.searchv3.SearchPage
import algolia.AlgoliaResponse
import algolia.ItemSearchInfo

object SearchResultCombiner {
    /**
     * Takes the responses of the default index, the skip index and the trending index
     * and merges them into a single model.
     *
     * @return The response that holds a List<CategoryDetailNewViewModel.WrapperModel>
     * */
    private fun combineResponses(
        isPromotional: Boolean,
        responses: List<AlgoliaResponse<Any>>
    ): AlgoliaResponse<WrapperModel> {
        // Only the first item is type-checked, so each response is taken to hold one item type
        // throughout.
        val filteredResponses = responses.map { searchResponse ->
            when {
                searchResponse.items.isEmpty() -> {
                    AlgoliaResponse(listOf(), searchResponse.info)
                }

                searchResponse.items.first() is SearchResultBean -> {
                    AlgoliaResponse(searchResponse.items as List<SearchResultBean>, searchResponse.info)
                }

                searchResponse.items.first() is SearchResultBean -> {
                    AlgoliaResponse(searchResponse.items as List<SearchResultBean>, searchResponse.info)
                }

                else -> {
                    // Items of another type are converted to a SearchResultBean through JSON so that
                    // all responses hold the same type.
                    AlgoliaResponse(searchResponse.items.map {
                        // Each item goes through the response's own converter, so a response with
                        // three items costs three JSON round trips.
                        searchResponse.converter.fromJson(
                            searchResponse.converter.toJson(it),
                            SearchResultBean::class.java
                        )
                    }, searchResponse.info)
                }
            }
        }.map { searchResponse ->
            val initialResponseSize = searchResponse.items.size
            val filtered = searchResponse.items
                //This will filter out item that do not belong to the page type (LISTING_RESULT)
                .filter { (it as SearchResultBean).belongsToPage(SearchPage.LISTING_RESULT_PAGE) }
                //This will filter out listing that are not promoted (IF the category is promotional)
                .filter { listing -> !(isPromotional && !(listing as SearchResultBean).isPromoted()) }
            Logger.debug("tlog1 - CombineListingUseCase - combineResult isPromotional: $isPromotional, filteredResponse: ${filtered.size} / $initialResponseSize")
            searchResponse.copy(items = filtered)
        }

        // An empty input list gives an empty response with null info.
        return if (filteredResponses.isEmpty()) {
            AlgoliaResponse(listOf(), null)
        } else {
            //index 0 = defaultIndex, index 1 = skipIndex, index 2 = trendingIndex
            val defaultIndex = filteredResponses.getOrNull(0)
            // Responses are read by position: 0 default, 1 skip, 2 trending; a list shorter than
            // three treats the missing ones as null.
            val skipIndex = filteredResponses.getOrNull(1)
            val trendingIndex = filteredResponses.getOrNull(2)
            Logger.debug(
                "tlog1 - CombineListingUseCase - combineResult Filtered responses: defaultIndexData: ${defaultIndex?.items?.size}, " +
                        "skipIndexData: ${skipIndex?.items?.size}, trendingIndexData: ${trendingIndex?.items?.size}"
            )

            // The info is merged trending first, then skip, under default, so the default index's
            // info takes the lead; with no trending response it is default merged with skip, or
            // skip alone.
            val mergedInfo: ItemSearchInfo? =
                trendingIndex?.let {
                    // Mark every trending listing before merging
                    it.items.forEach { store -> store.setTrending(true) }
                    defaultIndex?.run {
                        info?.merge(
                            trendingIndex.info?.merge(skipIndex?.info) ?: skipIndex?.info
                        )
                    } ?: trendingIndex.info?.merge(skipIndex?.info)
                } ?: defaultIndex?.info?.merge(skipIndex?.info) ?: skipIndex?.info

            // Trending items go first, then skip, then default; union and distinct drop items that
            // compare equal, so a listing found in several indexes stays where it first appears.
            val trendingResults = trendingIndex?.let { trendingItem ->
                val defaultAndSkip =
                    skipIndex?.run { items.union(defaultIndex?.items.orEmpty()) }
                        ?: defaultIndex?.items.orEmpty()
                Logger.debug("tlog1 - CombineListingUseCase - combineResult, defaultAndSkipIndex: ${defaultAndSkip.joinToString()}")
                val defaultSkipAndTrend =
                    trendingItem.items.union(defaultAndSkip).distinct()
                Logger.debug("tlog1 - CombineListingUseCase - combineResult, default+skipIndex+trend: ${defaultSkipAndTrend.size}")
                trendingItem.copy(items = defaultSkipAndTrend, info = mergedInfo)
            }

            // Without a trending response, skip items come before default items and duplicates are
            // kept, since plus does not remove them.
            val defaultSkipSearchResult =
                trendingResults ?: skipIndex?.copy(
                    items = skipIndex.items.plus(defaultIndex?.items.orEmpty()),
                    info = mergedInfo
                ) ?: defaultIndex?.run {
                    // With only a default response its own info is used unmerged.
                    AlgoliaResponse(
                        items = defaultIndex.items,
                        info = defaultIndex.info
                    )
                }
                ?: AlgoliaResponse(listOf(), null)

            defaultSkipSearchResult
        }.run {
            // Every combined listing is wrapped with a null promotion model, so getItemViewType
            // takes its type from the listing.
            AlgoliaResponse(this.items.map {
                WrapperModel(
                    categoryModel = it as SearchResultBean,
                    promotionModel = null
                )
            }, info)
        }
    }

    /**
     * combineForCategory
     *
     * Combines the Skip, Default and Trending listing.
     * When the category is promotional, only promoted listings are kept.
     *
     * @return A ResultInfo that contains the combined List<CategoryDetailNewViewModel.WrapperModel>, or a failure with the cause of the error
     * */
    fun combineForCategory(
        result: ResultInfo<List<AlgoliaResponse<Any>>>,
        isPromotionalCategory: Boolean
    ): ResultInfo<AlgoliaResponse<WrapperModel>> {
        return try {
            // A failed input result is passed through by map without calling combineResponses.
            result.map {
                combineResponses(
                    isPromotional = isPromotionalCategory,
                    responses = it
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The cause of the exception is kept; an exception with no cause yields a failure
            // holding the exception itself.
            ResultInfo.failure(e.cause ?: e)
        }
    }
}

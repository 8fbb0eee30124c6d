package app.places

import app.common.Logger
import app.search4.AlgoliaResponse
import app.search4.UserLocation
import app.service.AlgoliaSearch
import app.service.toLocationPoint
import com.prilaria.ResultInfo
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.categories.CategoryDetailNewViewModel.WrapperModel
import com.prilaria.categories.SearchResultCombiner
import com.prilaria.data.repo.models.searchv3.ListingDefaultInfo
import com.prilaria.data.repo.models.searchv3.PagingData
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchTarget
import kotlinx.coroutines.yield
import listing.TagSeparator
import refresh.ObjUtilsHolder

/**
 * Category listing backed by Algolia. notServiceTypeScoped is fixed per instance and goes into
 * every request's ListingDefaultInfo.
 */
class ListingAlgoliaCategoryItemsUseCaseV3(
    private val algoliaSearch: AlgoliaSearch,
    private val notServiceTypeScoped: Boolean
) : CategoryListRepository {
    override suspend fun fetchCategoryItems(
        page: Int,
        size: Int?,
        query: String?,
        userLocation: UserLocation?,
        isPromotionalCategory: Boolean,
        serviceTypeId: Int?,
        categoryId: Int?,
        selectedFilterCategoryId: Int?,
        selectedFilterTagIds: List<Int>?,
        tagSeparator: TagSeparator?,
        promotionUC: ObjUtilsHolder?
    ): ResultInfo<AlgoliaResponse<WrapperModel>> {

        return getDefaultCategoryItems2(page, serviceTypeId, selectedFilterTagIds, tagSeparator, categoryId, selectedFilterCategoryId, query, userLocation, size, isPromotionalCategory, promotionUC)
    }

    private suspend fun getDefaultCategoryItems2(
        page: Int, serviceTypeId: Int?,
        selectedFilterTagIds: List<Int>?,
        tagSeparator: TagSeparator?,
        categoryId: Int?, selectedFilterCategoryId: Int?,
        query: String?, userLocation: UserLocation?,
        size: Int?, isPromotionalCategory: Boolean,
        promotionUC: ObjUtilsHolder?
        ): ResultInfo<AlgoliaResponse<WrapperModel>> {

        val listingDefaultInfo = ListingDefaultInfo(
            notServiceTypeScoped,
            isPromotionalCategory,
            serviceTypeId,
            categoryId,
            selectedFilterCategoryId,
            selectedFilterTagIds
        )

        val target = SearchTarget.ListingDefaultCategories(listingDefaultInfo)

        val locationPoint = userLocation?.let {
            it.toLocationPoint()
        }

        val pagingData = PagingData(page)

        val searchRequest = SearchRequest(
            target,
            locationPoint,
            query,
            pagingData
        )


        // Page 0 goes through searchAll and SearchResultCombiner. Later pages use a plain search
        // and are filtered here, so the order-now and discount filters below never apply to page 0
        // in this method.
        if (page == 0) {

            var result: ResultInfo<List<AlgoliaResponse<out Any>>>? = algoliaSearch.searchAll(searchRequest);

            // yield throws if the caller was cancelled during the network call, so a stale page 0
            // is never combined.
            yield()

            return SearchResultCombiner.combineForCategory(result, isPromotionalCategory)

        }

        val result: Result<AlgoliaResponse<SearchResultBean>> =
            algoliaSearch.search(searchRequest, SearchResultBean::class.java)

        // Lets cancellation end the call before a stale page is filtered and mapped.
        yield()

        return if (result.isSuccess) {
            val response = result.getOrNull()
            // A successful result with null data still maps to failure, and that failure carries
            // no exception.
            if (response?.data != null) {

                // filter only active places to order now
                val filteredResponse: List<SearchResultBean> = response.data
                    .filter { it.canOrderNowFor(SearchPage.LISTING_RESULT_PAGE) }
                    .filter {
                        // Promotional categories keep only discounted places. For example, 20 hits
                        // with 5 closed and 3 undiscounted return 12 items.
                        if (isPromotionalCategory) {
                            it.isDiscounted()
                        } else {
                            true
                        }
                    }

                Logger.debug(
                    "tlog1 - ListingAlgoliaUseCase - page: $page, filteredResponse: ${filteredResponse.size} / ${response.data.size}",
                )
                val mappedResult = filteredResponse.map { place -> WrapperModel(place, null) }

                // searchInfo comes from the unfiltered response, so paging follows Algolia's
                // counts, not the shorter filtered list.
                val resultAlgoliaResponse = AlgoliaResponse(mappedResult, response.searchInfo)

                ResultInfo.success(resultAlgoliaResponse)
            } else {
                ResultInfo.failure(result.exceptionOrNull())
            }
        } else {
            ResultInfo.failure(result.exceptionOrNull())

        }
    }
}

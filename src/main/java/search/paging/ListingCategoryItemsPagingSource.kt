/*
 * Loads numbered pages of category listing items through the repository's fetchCategoryItems,
 * passing the query, the user location and the chosen filters on each call. When isEnable is false
 * or uc is null, each load ends in an EmptyException error. A refresh clears searchInfoLD, and
 * page zero's result refills it. Pages run forward from 0, and prepends always fail.
 */
package search.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.places.CategoryListRepository
import app.search.EmptyException
import app.search4.SearchInfo
import app.search4.UserLocation
import com.prilaria.ResultInfo
import com.prilaria.categories.CategoryDetailNewViewModel.WrapperModel
import listing.TagSeparator
import refresh.ObjUtilsHolder

class ListingCategoryItemsPagingSource(
    private val isEnable: Boolean,
    private val uc: CategoryListRepository?,
    private val query: String,
    private val getUserLocation: () -> UserLocation,
    private val isPromotionalCategory: Boolean,
    private val serviceTypeId: Int?,
    private val categoryId: Int?,
    private val selectedFilterCategoryId: Int?,
    private val selectedFilterTagIds: List<Int>?,
    private val tagSeparator: TagSeparator?,
    private val searchInfoLD: MutableLiveData<SearchInfo?>,
    private val promotionUC: ObjUtilsHolder? = null
) : PagingSource<Int, WrapperModel>() {
    override fun getRefreshKey(state: PagingState<Int, WrapperModel>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WrapperModel> {
        // This check comes before the refresh reset, so a disabled source leaves searchInfoLD
        // unchanged.
        if (!isEnable) {
            return LoadResult.Error(EmptyException())
        }
        if (params is LoadParams.Refresh) {
            searchInfoLD.value = null
        }
        // A null uc skips the request and returns an EmptyException error, but the refresh reset
        // above has already run by then.
        val result = uc?.let {
            when (params) {
                is LoadParams.Refresh,
                is LoadParams.Append -> {
                    // The location comes from getUserLocation on every load, so each page uses the
                    // location current at that moment, not one fixed at construction.
                    uc.fetchCategoryItems(
                        params.key ?: 0,
                        params.loadSize,
                        query,
                        getUserLocation(),
                        isPromotionalCategory,
                        serviceTypeId,
                        categoryId,
                        selectedFilterCategoryId,
                        selectedFilterTagIds,
                        tagSeparator,
                        promotionUC
                    )
                }
                is LoadParams.Prepend -> {
                    ResultInfo.failure()
                }
            }
        } ?: return LoadResult.Error(EmptyException())
        return if (result.isSuccess) {
            val prev = null
            val currentPage = params.key ?: 0
            val totalPage = result.value!!.searchInfo?.nbPages ?: 0
            // For example, nbPages 2 gives page 0 a next key of 1 and gives page 1 none.
            val next = if ((currentPage + 1) < totalPage) (currentPage + 1) else null
            if (currentPage == 0) {
                searchInfoLD.value = result.value?.searchInfo
            }
            LoadResult.Page(result.value!!.data, prev, next)
        } else {
            LoadResult.Error(result.exception ?: Throwable())
        }
    }
}

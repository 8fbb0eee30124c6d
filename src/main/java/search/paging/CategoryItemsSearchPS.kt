/*
 * Supplies pages of product search results to the Paging library, working through one result
 * series and then, once that is used up, through a second. The first slot of the page key drives
 * the first series and the second slot drives the second. The search info returned with page 0 of
 * each series is stored in a shared LiveData, which a refresh clears.
 */
package search.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.search.CategoryItemsSearchResponse
import app.search.EmptyException
import com.prilaria.ResultInfo
import com.prilaria.algolia.bean.SearchResultBean
import app.search4.UserLocation
import listing.TagSeparator
import app.places.ChainLink
import app.places.ProductSearchRepository

class CategoryItemsSearchPS(
    private val isEnable: Boolean,
    private val uc: ProductSearchRepository?,
    private val query: String,
    private val getUserLocation: () -> UserLocation,
    private val isPromotionalCategory: Boolean,
    private val serviceTypeId: Int?,
    private val categoryId: Int?,
    private val selectedFilterTagIds: List<Int>?,
    private val tagSeparator: TagSeparator?,
    private val searchInfoLD: MutableLiveData<CategoryItemSearchInfo?>
) : PagingSource<ImageSetEntry, SearchResultBean>() {

    /**
     * Returning null makes every refresh start again from the default key.
     */
    override fun getRefreshKey(state: PagingState<ImageSetEntry, SearchResultBean>): ImageSetEntry? {
        return null
    }

    override suspend fun load(params: LoadParams<ImageSetEntry>): LoadResult<ImageSetEntry, SearchResultBean> {
        // Check that we are enabled
        if (!isEnable) {
            return LoadResult.Error(EmptyException())
        }

        // Reset search info on a refresh
        if (params is LoadParams.Refresh) {
            // Cleared so stale info from an earlier query is not merged into the new one.
            searchInfoLD.value = null
        }

        // Check that we have access to the paging API data source
        if (uc == null) {
            return LoadResult.Error(EmptyException())
        }

        // Create the paging keys
        val keys = params.key ?: ImageSetEntry(0, 0)
        val currentChainLink = when {
            keys.first != null -> ChainLink.NextLink
            else -> ChainLink.EndLink
        }

        // Get the search info
        val searchInfo = searchInfoLD.value ?: CategoryItemSearchInfo()

        // Try to fetch the data
        val response: CategoryItemsSearchResponse = when (params) {
            is LoadParams.Refresh, is LoadParams.Append -> {
                uc.searchProducts(
                    keys,
                    params.loadSize,
                    currentChainLink,
                    query,
                    getUserLocation.invoke(),
                    isPromotionalCategory,
                    serviceTypeId,
                    categoryId,
                    selectedFilterTagIds,
                    tagSeparator
                )
            }
            is LoadParams.Prepend -> {
                // Prepend is never served, since every page sets prevKey to null.
                CategoryItemsSearchResponse(currentChainLink, ResultInfo.failure<List<SearchResultBean>>(), null)
            }
        }

        return when (response.resultInfo.isFailure) {
            // A failure with no exception still surfaces as an error, using a plain Throwable.
            true -> LoadResult.Error(response.resultInfo.exception ?: Throwable())
            else -> {
                // Get the current page
                val currentPage = when (response.requestType) {
                    ChainLink.NextLink -> keys.first ?: 0
                    ChainLink.EndLink -> keys.second ?: 0
                }
                
                // Update the search result info
                if (currentPage == 0) {
                    // Each series stores its own info, so page 0 of the second series leaves the
                    // first series' info in place.
                    when (response.requestType) {
                        is ChainLink.NextLink -> searchInfo.defaultInfo = response.searchInfo
                        is ChainLink.EndLink -> searchInfo.otherInfo = response.searchInfo
                    }
                    searchInfoLD.value = searchInfo
                }

                // Compute whether there is more data
                // The server's page count decides, as the request names only a page and not its
                // size: with a page count of 3, pages 0, 1 and 2 load and page 2 gets no next page.
                val pageCount = response.searchInfo?.nbPages ?: 0
                val nextPage: Int? = when (pageCount > currentPage + 1) {
                    true -> (currentPage + 1)
                    else -> null
                }
                // When the first series runs out, nextPage is null and the key becomes (null, 0),
                // so the next load switches to EndLink at page 0. When the second series runs out,
                // the key becomes (null, null).
                val stepPageNumberKeys: ImageSetEntry = when (response.requestType) {
                    ChainLink.NextLink -> ImageSetEntry(nextPage, 0)
                    ChainLink.EndLink -> ImageSetEntry(null, nextPage)
                }
                // A key with both slots null ends paging. This happens only after the second
                // series is exhausted.
                val nextKeys: ImageSetEntry? = when (stepPageNumberKeys.first == null && stepPageNumberKeys.second == null) {
                    true -> null
                    else -> stepPageNumberKeys
                }

                // A null result value yields an empty page, and the page still carries the next
                // key computed above.
                LoadResult.Page(
                    data = response.resultInfo.value ?: emptyList(),
                    prevKey = null,
                    nextKey = nextKeys
                )
            }
        }
    }
}

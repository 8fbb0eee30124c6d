package app.places

import app.search4.UserLocation
import app.search.CategoryItemsSearchResponse
import search.paging.ImageSetEntry
import listing.TagSeparator

/**
 * Product search API.
 */
interface ProductSearchRepository {
    /**
     * Paging uses a PagingKey rather than a page number, and the result comes back directly
     * without a ResultInfo wrapper.
     */
    suspend fun searchProducts(
        key: ImageSetEntry,
        size: Int?,
        requestType: ChainLink,
        query: String?,
        userLocation: UserLocation?,
        isPromotionalCategory: Boolean,
        serviceTypeId: Int?,
        categoryId: Int?,
        selectedFilterTagIds: List<Int>?,
        tagSeparator: TagSeparator?,
    ): CategoryItemsSearchResponse
}

package app.places

import app.search4.UserLocation
import app.search.GlobalSearchResponse
import com.prilaria.ResultInfo

/**
 * Fetches a page of global search results for the user location.
 */
interface PagedResultsRepository {
    /**
     * Same page and size paging as category items, without category or tag filters.
     */
    suspend fun fetchPage(
        page: Int,
        size: Int?,
        query: String?,
        userLocation: UserLocation?,
    ): ResultInfo<GlobalSearchResponse>
}

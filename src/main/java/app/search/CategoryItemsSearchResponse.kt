/*
 * Immutable search result holder that pairs a request type and a wrapped list of search result
 * beans with optional search info.
 */
package app.search

import com.prilaria.ResultInfo
import com.prilaria.algolia.bean.SearchResultBean
import app.places.ChainLink
import app.search4.SearchInfo

data class CategoryItemsSearchResponse(
    val requestType: ChainLink,
    val resultInfo: ResultInfo<List<SearchResultBean>>,
    val searchInfo: SearchInfo?
) {
    /**
     * Replaces the generated toString, printing all three properties after a fixed prefix.
     */
    override fun toString(): String {
        return "SearchingAlgoliaCategoryItemsResponse(requestType=$requestType, resultInfo=$resultInfo, searchInfo=$searchInfo)"
    }
}

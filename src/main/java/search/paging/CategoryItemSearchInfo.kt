/*
 * Holds the search info reported for each of two paged result series.
 */
package search.paging

import app.search4.SearchInfo

data class CategoryItemSearchInfo(
    var defaultInfo: SearchInfo? = null,
    var otherInfo: SearchInfo? = null
)

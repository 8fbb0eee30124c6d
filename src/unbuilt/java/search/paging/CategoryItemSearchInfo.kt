package search.paging

import app.search4.SearchInfo as ItemSearchInfo

/**
 * Holds one search info per chain link: defaultInfo for NextLink results, otherInfo for EndLink
 * results.
 */
data class CategoryItemSearchInfo(
    var defaultInfo: ItemSearchInfo? = null,
    var otherInfo: ItemSearchInfo? = null
)

package search.paging

import model.ItemSearchInfo

/**
 * Holds one search info per chain link: defaultInfo for NextLink results, otherInfo for EndLink
 * results.
 */
data class CategoryItemSearchInfo(
    var defaultInfo: ItemSearchInfo? = null,
    var otherInfo: ItemSearchInfo? = null
)

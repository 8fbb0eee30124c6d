/*
 * Converts an ApiBasedSearchInfo into an ItemSearchInfo tagged with the given indexId.
 */
package com.prilaria.data.repo.models

import search.ItemSearchInfo

fun ApiBasedSearchInfo.toSearchInfo(indexId: Int): ItemSearchInfo {
    // An empty queryID becomes null, and each facet's entries become a list of key-value pairs, so
    // null facets stay null.
    return ItemSearchInfo(
        indexId,
        queryID.takeIf { it?.isNotEmpty() == true },
        nbPages,
        nbHits,
        facets?.map { (key, value) ->
            key to value.map { entry -> Pair(entry.key, entry.value) }.toList()
        }?.toMap()
    )
}

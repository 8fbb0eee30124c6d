package com.prilaria.data.repo.models

import app.search4.SearchInfo

/**
 * The search API's info block as the app's SearchInfo; facets keep their value order.
 */
fun ApiBasedSearchInfo.toSearchInfo(indexId: Int) =
    SearchInfo(indexId, queryID?.takeIf { it.isNotEmpty() }, nbPages, nbHits,
        facets?.map { entry -> entry.key to entry.value.map { pair -> Pair(pair.key, pair.value) }.toList() }?.toMap())

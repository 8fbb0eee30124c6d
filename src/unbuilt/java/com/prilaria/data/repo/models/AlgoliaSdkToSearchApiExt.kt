/*
 * Converts search models into the API-based request and index types, and converts API search info
 * back into SearchInfo.
 */
package com.prilaria.data.repo.models

import com.algolia.search.model.QueryID

import searchfilter.FilterBuilder
import searchmodel.SearchFilter
import searchmodel.SearchIndex
import searchmodel.SearchInfo
import searchmodel.SearchRequest

/**
 * Seeds a FilterBuilder with queryFilters, adds each filter's key and value in list order, and
 * returns the built string.
 */
fun List<SearchFilter>.append(queryFilters: String?): String {
    val result = FilterBuilder(queryFilters)
    forEach { keyValue ->
        result.add(keyValue.key, keyValue.value)
    }
    return result.build()
}

/**
 * facetFilters places the indexFilter groups first and the request's facetFilters last as one
 * group, dropping any empty group: [["a"],[]] plus ["b"] gives [["a"],["b"]].
 */
fun SearchRequest.toAPIAlgoliaRequest(
    queryFilters: String?,
    indexFilter: List<List<String>>?,
) = ApiBasedSearchRequest(
    query = query,
    aroundLatLng = point?.let { ApiBasedSearchPoint(it.latitude, it.longitude) },
    filters = filters.append(queryFilters),
    facetFilters = (indexFilter ?: emptyList()).plus(listOf(facetFilters)).filter(List<*>::isNotEmpty),
    restrictSearchableAttributes = restrictSearchableAttributes,
    page = page,
    hitsPerPage = hitsPerPage
)

/**
 * Fields are passed by position, so their order must match ApiBasedAlgoliaIndex's constructor.
 */
fun SearchIndex.toApiBasedAlgoliaIndex() =
    ApiBasedAlgoliaIndex(
        id, indexName, filters, facetFilters, numericFilters,
        attributesToRetrieve, hitsPerPage, query, title, sortOrder
    )

/**
 * A null or empty queryID becomes null, and each facet's map becomes a list of key-value pairs.
 */
fun ApiBasedSearchInfo.toSearchInfo(indexId: Int) =
    SearchInfo(indexId, queryID?.takeIf { it.isNotEmpty() }?.let { QueryID(it) }, nbPages, nbHits,
        facets?.map { entry -> entry.key to entry.value.map { pair -> Pair(pair.key, pair.value) }.toList() }?.toMap())

/*
 * Describes one search to run; location and query default to null, and paging defaults to
 * PagingData(0).
 */
package com.prilaria.data.repo.models.searchv3

data class SearchRequest(
    val searchTarget: SearchTarget,
    val locationPoint: LocationPoint? = null,
    val searchQueryText: String? = null,
    val pagingData: PagingData = PagingData(0)
)

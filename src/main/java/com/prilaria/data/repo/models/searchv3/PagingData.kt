/*
 * Wraps a single page number; no bounds are enforced here.
 */
package com.prilaria.data.repo.models.searchv3

data class PagingData(
    val page: Int
)

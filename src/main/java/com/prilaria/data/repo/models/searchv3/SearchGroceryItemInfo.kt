/*
 * Carries grocery item search data as SearchAdditionalInfo; isOnline defaults to true, and the IDs
 * default to null.
 */
package com.prilaria.data.repo.models.searchv3

data class SearchGroceryItemInfo(
    val isOnline: Boolean? = true,
    val parentCategoryId: String? = null,
    val branchId: String? = null,
    val businessAccountId: String? = null,
    val shopId: String? = null,
) : SearchAdditionalInfo

/*
 * Carries the same fields as SearchGroceryItemInfo except parentCategoryId; isOnline defaults to
 * true.
 */
package com.prilaria.data.repo.models.searchv3

data class SearchGrocerySearchInfo(
    val isOnline: Boolean? = true,
    val branchId: String? = null,
    val businessAccountId: String? = null,
    val shopId: String? = null
) : SearchAdditionalInfo

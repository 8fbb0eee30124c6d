/*
 * Holds optional listing filter values as SearchAdditionalInfo; each field defaults to null, so
 * callers set only what applies.
 */
package com.prilaria.data.repo.models.searchv3

data class ListingDefaultInfo(
    val notServiceTypeScoped: Boolean? = null,
    val isPromotionalCategory: Boolean? = null,
    val serviceTypeId: Int? = null,
    val categoryId: Int? = null,
    val selectedFilterCategoryId: Int? = null,
    val selectedFilterTagIds: List<Int>? = null
) : SearchAdditionalInfo

/*
 * Carries the listing-category options of a search as one kind of SearchAdditionalInfo; every
 * field except isDefaultCategorySearch defaults to null.
 */
package com.prilaria.data.repo.models.searchv3

data class SearchListingCategoriesInfo(
    val isDefaultCategorySearch: Boolean,
    val notServiceTypeScoped: Boolean? = null,
    val isPromotionalCategory: Boolean? = null,
    val serviceTypeId: Int? = null,
    val categoryId: Int? = null,
    val selectedFilterTagIds: List<Int>? = null
) : SearchAdditionalInfo

package com.prilaria.data.repo.models.searchv3

/** show results with target and conditions according to the target [page]  **/
sealed class SearchTarget(
    val page: SearchPage,
    val additionalInfo: SearchAdditionalInfo?
) {

    /** show results on Listing Default Categories Page **/
    data class ListingDefaultCategories(
        val listingDefaultInfo: ListingDefaultInfo
    ) : SearchTarget(
        page = SearchPage.LISTING_RESULT_PAGE,
        additionalInfo = listingDefaultInfo
    )

    /** show Unknown page **/
    object Unknown : SearchTarget(SearchPage.UNKNOWN, null)

    /** show results when user exist on search all page **/
    object GlobalSearchAll : SearchTarget(page = SearchPage.SEARCH_ALL_PAGE, additionalInfo = null)

    /** show results when user exist on search stores page **/
    data class GlobalSearchStore(val searchStoreInfo: SearchStoreInfo) : SearchTarget(
        page = SearchPage.SEARCH_STORES_PAGE,
        additionalInfo = searchStoreInfo
    )

    /** show results when user exist on search items page **/
    object GlobalSearchItems : SearchTarget(SearchPage.SEARCH_ITEMS_PAGE, null)

    /** show results when user exist on grocery item page **/
    data class GroceryItems(val searchGroceryItemInfo: SearchGroceryItemInfo?) : SearchTarget(SearchPage.GROCERY_ITEMS_PAGE, searchGroceryItemInfo)

    /** show results on grocery search page **/
    data class GrocerySearch(val searchGroceryItemInfo: SearchGrocerySearchInfo?) :
        SearchTarget(page = SearchPage.GROCERY_SEARCH_PAGE, additionalInfo = searchGroceryItemInfo)

    /** show results when user exist on listing categories  **/
    data class SearchCategoriesListing(val searchListingCategoriesInfo: SearchListingCategoriesInfo) :
        SearchTarget(page = SearchPage.SEARCH_LISTING_PAGE, additionalInfo = searchListingCategoriesInfo)

}

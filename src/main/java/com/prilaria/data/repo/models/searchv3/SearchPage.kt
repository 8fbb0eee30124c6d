/*
 * Names each search screen by a fixed pageName string, so one enum constant stands for one page
 * identifier; no two constants share a string.
 */
package com.prilaria.data.repo.models.searchv3

enum class SearchPage(val pageName: String) {
    UNKNOWN(""),
    SEARCH_ALL_PAGE("search-all-tabs"),
    SEARCH_STORES_PAGE("search-stores-page"),
    SEARCH_ITEMS_PAGE("search-items-page"),
    LISTING_RESULT_PAGE("listing-results-page"),
    SEARCH_LISTING_PAGE("search-listings-page"),
    GROCERY_ITEMS_PAGE("grocery-items-page"),
    GROCERY_SEARCH_PAGE("grocery-search-page")
}

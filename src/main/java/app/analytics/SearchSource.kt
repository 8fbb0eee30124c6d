/*
 * Names where a search started, each paired with a snake_case string, and OTHER maps to
 * "other_cases".
 */
package app.analytics

enum class SearchSource(val value: String) {
    GLOBAL_SEARCH("global_search"),
    SHOP_MENU("shop_menu"),
    SHOP_MENU_SEARCH("shop_menu_search"),
    OTHER("other_cases")
}

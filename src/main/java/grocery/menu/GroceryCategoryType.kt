/*
 * Category kinds whose name strings are compared with normalized labels.
 */
package grocery.menu

sealed class GroceryCategoryType(val name: String) {
    object Regular : GroceryCategoryType("regular")
    object Banner : GroceryCategoryType("banner")
    object Brand : GroceryCategoryType("brand")
}

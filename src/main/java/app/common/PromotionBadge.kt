/*
 * Badge kinds a search result can carry, each with the text shown as its label.
 */
package app.common

enum class PromotionBadge(val label: String) {
    GOLD_BAR_CASHBACK("Goldbar Cashback"),
    PRILARIA_BLACK("Acme Black"),
    M4B_DISCOUNT("M4B Discount"),
    STORE_DISCOUNT("Store Discount"),
    TRUE_MENU_PRICE("True Menu Price")
}

/*
 * Names the steps of an order flow, each paired with a lowercase snake_case string value.
 */
package app.analytics

enum class OrderFlowStep(val value: String) {
    LOCATION("location"),
    ESTIMATED_COST("estimated_cost"),
    PAYMENT("payment"),
    PLACE_ORDER("place_order"),
    CHECK_DISCOUNT("check_discount"),
    SHOP_DETAILS("shop_details"),
    SHARE_DEEPLINK("share_deeplink"),
    MENU("menu")
}

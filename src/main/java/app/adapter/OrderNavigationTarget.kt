/*
 * Screens an order can navigate to, each with a lowercase screen name.
 */
package app.adapter

enum class OrderNavigationTarget(val screenName: String) {
    CHECKOUT("checkout"),
    ORDER_DETAILS("order_details"),
    WALLET("wallet")
}

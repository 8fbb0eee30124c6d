/*
 * Lists the kinds of checkout flow that the order screens distinguish.
 */
package app.order2

enum class CheckoutType {
    SPECIAL_ORDER, NON_M4B_CHECKOUT, BUTLER_AI_CHECKOUT
}

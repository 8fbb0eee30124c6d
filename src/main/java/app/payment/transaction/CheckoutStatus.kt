/*
 * Checkout states, each carrying the exact string the API uses.
 */
package app.payment.transaction

enum class CheckoutStatus(val apiName: String) {
    INITIATED("INITIATED"),
    PROCESSING("PROCESSING"),
    REJECTED("REJECTED"),
    ;
}

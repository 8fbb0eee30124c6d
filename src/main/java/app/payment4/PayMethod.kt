/*
 * Lists payment methods together with the string name each one has in the API.
 */
package app.payment4

enum class PayMethod(val apiName: String) {
    CREDIT_CARD("credit_card"),
}

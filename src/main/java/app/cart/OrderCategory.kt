/*
 * Three order categories, each carrying a fixed integer value, zero to two.
 */
package app.cart

enum class OrderCategory(val value: Int) {
    BASKET(value = 0),
    SERVICE(value = 1),
    CASHBACK(value = 2)

}

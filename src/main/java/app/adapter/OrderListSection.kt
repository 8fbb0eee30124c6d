/*
 * List sections with a position that withPosition sets; enum constants are singletons, so every
 * caller shares each position.
 */
package app.adapter

enum class OrderListSection {
    MY_ORDERS,
    MY_DELIVERIES,
    NONE;

    var position = 0
        private set

    fun withPosition(value: Int): OrderListSection {
        position = value
        return this
    }
}

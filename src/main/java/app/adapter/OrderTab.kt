/*
 * The two order tabs; unlike OrderListSection, it has no NONE value and no position.
 */
package app.adapter

enum class OrderTab {
    MY_ORDERS, MY_DELIVERIES
}

/*
 * Two delivery states, each paired with a lowercase string value.
 */
package app.adapter

enum class DeliveryStatus(val value: String) {
    PENDING("pending"),
    DELIVERED("delivered"),
}

/*
 * Order tracking states, each paired with a snake_case string in value; UNKNOWN__ is an ordinary
 * entry with its own string.
 */
package app.analytics2

enum class OrderTrackingStatus(val value: String) {
    ON_THE_WAY("on_the_way"),
    WAITING_AN_OFFER("waiting_an_offer"),
    ORDER_ACCEPTED("order_accepted"),
    ORDER_UNDER_PREPARATION("order_under_preparation"),
    ORDER_DELIVERED("order_delivered"),
    CANCELLED("cancelled"),
    EXPIRED("expired"),
    IN_PROGRESS("in_progress"),
    UNKNOWN__("unknown__")
}

/*
 * Defines a closed set of analytics events with fixed names; three also carry an id.
 */
package app.places

sealed class AnalyticsEvent(val name: String) {
    object LoginEvent : AnalyticsEvent("login")
    data class OrderCreated(val orderId: String) : AnalyticsEvent("order_created")
    data class OfferSubmitted(val offerId: String) : AnalyticsEvent("offer_submission")
    data class AssignmentsReceived(val assignmentId: String) : AnalyticsEvent("assignment")
}

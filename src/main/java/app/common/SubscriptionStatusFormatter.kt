/*
 * Maps subscription status codes to display labels. A null code or any unmatched code, including a
 * differently cased one, gives Non-subscriber.
 */
package app.common

object SubscriptionStatusFormatter {

    @JvmStatic
    fun toDisplayLabel(subscriptionStatus: String?): String {
        return when (subscriptionStatus) {
            "active" -> "Normal Subscriber"
            "freeTrial" -> "Free Trial Subscriber"
            "expiredSubscriber" -> "Expired- subscriber"
            else -> "Non-subscriber"
        }
    }
}

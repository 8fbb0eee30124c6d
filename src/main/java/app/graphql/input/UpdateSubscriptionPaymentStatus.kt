/*
 * Mirrors the schema enum UpdateStatusParamForSubscriptionPayment under a shorter Kotlin name,
 * with two listed statuses and an UNKNOWN__ fallback.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class UpdateSubscriptionPaymentStatus(val rawValue: String) {
    PROCESSING("PROCESSING"),
    REJECTED("REJECTED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val descriptor = EnumType("UpdateStatusParamForSubscriptionPayment",
            listOf("PROCESSING", "REJECTED")
        )

        /**
         * "PROCESSING" decodes to PROCESSING; "processing" or any other unmatched string gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): UpdateSubscriptionPaymentStatus = UpdateSubscriptionPaymentStatus.values().find { it.rawValue == rawValue } ?: UpdateSubscriptionPaymentStatus.UNKNOWN__
    }
}

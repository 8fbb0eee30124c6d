/*
 * Maps subscription payment method strings to constants; fromRawValue returns UNKNOWN__, the last
 * entry, for anything other than exactly "CREDIT_CARD" or "APPLE_PAY".
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class PaymentMethodParam(val rawValue: String) {
    CREDIT_CARD("CREDIT_CARD"),
    APPLE_PAY("APPLE_PAY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeInfo = EnumType("InitiatePaymentMethodParamForSubscriptionPayment", listOf("CREDIT_CARD", "APPLE_PAY"))

        fun fromRawValue(rawValue: String): PaymentMethodParam = entries.firstOrNull { it.rawValue == rawValue } ?: entries.last()
    }
}

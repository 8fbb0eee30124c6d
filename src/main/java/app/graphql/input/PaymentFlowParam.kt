/*
 * Maps the subscription payment flow strings CHECKOUT and RECURRING to constants; any other
 * string, including one with different casing, resolves to the trailing UNKNOWN__.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class PaymentFlowParam(val rawValue: String) {
    CHECKOUT("CHECKOUT"),
    RECURRING("RECURRING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeInfo = EnumType("InitiatePaymentFlowParamForSubscriptionPayment", listOf("CHECKOUT", "RECURRING"))

        fun fromRawValue(rawValue: String): PaymentFlowParam = entries.firstOrNull { it.rawValue == rawValue } ?: entries.last()
    }
}

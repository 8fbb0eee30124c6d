package app.graphql.adapters

import app.graphql.ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment
import app.graphql.ActiveSubscriptionPaymentQuery.Me
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Wraps the single optional activeSubscriptionPayment field.
 */
object SubscriptionPaymentAdapter : Adapter<Me> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
        var activeSubscriptionPayment: ActiveSubscriptionPayment? = null

        // Reading stops at the first index outside FIELD_NAMES. A missing key or a null both give
        // a Me whose payment is null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> activeSubscriptionPayment = Adapters.nullable(Adapters.obj(PaymentInfoAdapter2, false))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Me(activeSubscriptionPayment)
    }

    /**
     * Writes the key even when the value is null, so null is emitted explicitly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
        with(writer) {
            name("activeSubscriptionPayment")
            Adapters.nullable(Adapters.obj(PaymentInfoAdapter2, false))
                .toJson(writer, customScalarAdapters, value.activeSubscriptionPayment)
        }
    }

    private val FIELD_NAMES = listOf("activeSubscriptionPayment")
}

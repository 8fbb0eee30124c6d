package app.graphql.adapters

import app.graphql.PaymentOptionsQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

/**
 * Write-only adapter for the query variables; only the payment type is sent, under the name
 * "type".
 */
object TypeInputAdapter: Adapter<PaymentOptionsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentOptionsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentOptionsQuery) {
        writer.name("type")
        // paymentType goes through the non-null StringAdapter, so it is always written as a
        // string.
        StringAdapter.toJson(writer, customScalarAdapters, value.paymentType)
    }

}

package app.graphql.adapters

import app.graphql.PaymentOptionsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * This is the top-level data for the payment options query. Its only field, me, is nullable.
 */
object MeAdapter8: Adapter<PaymentOptionsQuery.PaymentOptionsQueryData> {
    private val RESPONSE_NAMES = listOf("me")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentOptionsQuery.PaymentOptionsQueryData {
        var me: PaymentOptionsQuery.PaymentOptionsMe? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable wrapper b lets a JSON null for me become a Kotlin null. That null
                // is kept, not rejected.
                0 -> me = Adapters.b(Adapters.d(PaymentOptionsAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return PaymentOptionsQuery.PaymentOptionsQueryData(
            me = me
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentOptionsQuery.PaymentOptionsQueryData
    ) {
        writer.Y("me")
        // A null me is still written out under the "me" key.
        Adapters.b(Adapters.d(PaymentOptionsAdapter)).toJson(writer, customScalarAdapters, value.me)
    }

}

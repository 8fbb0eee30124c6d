package app.graphql.adapters

import app.graphql.HelpActionQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * orderDetails may be null or absent; either case leaves the field null.
 */
object OrderDetailsAdapter3: Adapter<HelpActionQuery.Order2> {
    private val RESPONSE_NAMES = listOf("orderDetails")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HelpActionQuery.Order2 {
        var orderDetails: HelpActionQuery.OrderDetails? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // In this chain, b wraps the object adapter d so a JSON null can come through. The
                // same chain is used in toJson, so writing matches reading.
                0 -> orderDetails = Adapters.b(Adapters.d(HelpActionAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return HelpActionQuery.Order2(
            orderDetails = orderDetails
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HelpActionQuery.Order2
    ) {
        writer.Y("orderDetails")
        // A null orderDetails is written under this key instead of the key being left out.
        Adapters.b(Adapters.d(HelpActionAdapter)).toJson(writer, customScalarAdapters, value.orderDetails)
    }

}

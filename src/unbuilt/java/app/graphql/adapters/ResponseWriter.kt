package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

// Note: Input objects cannot be deserialized
object ResponseWriter : Adapter<BuyerOrderDetailQuery> {
    /**
     * Always throws; this adapter only writes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery) {
        writer.Y("orderId")
        Adapters.a.toJson(writer, customScalarAdapters, value.orderId)

        // appTheme is written only when Present, so the key is left out entirely when it is not.
        if (value.appTheme is Optional.Present) {
            writer.Y("appTheme")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.appTheme)
        }
    }
}

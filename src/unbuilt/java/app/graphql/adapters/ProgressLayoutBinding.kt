package app.graphql.adapters

import app.graphql.CashbackDebitCardTransactionsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

// Note: Input objects cannot be deserialized
object ProgressLayoutBinding : Adapter<CashbackDebitCardTransactionsQuery> {
    /**
     * Always throws, so variables can only be written, never read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackDebitCardTransactionsQuery) {
        // Both keys are always written, with limit first and then cursor.
        writer.Y("limit")
        Adapters.b.toJson(writer, customScalarAdapters, value.limit)

        writer.Y("cursor")
        Adapters.a.toJson(writer, customScalarAdapters, value.cursor)
    }
}

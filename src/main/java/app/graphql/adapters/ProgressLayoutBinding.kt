/*
 * Writes the variables of CashbackDebitCardTransactionsQuery as JSON, limit and then cursor;
 * reading them back is not supported.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackDebitCardTransactionsQuery

// Note: Input objects cannot be deserialized
object ProgressLayoutBinding : Adapter<CashbackDebitCardTransactionsQuery> {
    /**
     * Any call throws IllegalStateException; this adapter only writes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackDebitCardTransactionsQuery) {
        writer.name("limit")
        // IntAdapter and StringAdapter are non-null adapters, so both keys are written on every
        // call.
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)

        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}

/*
 * Writes the single limit variable of CashbackCardsQuery as a JSON field and refuses to read,
 * throwing whenever fromJson is called.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackCardsQuery

object LimitInputAdapter : Adapter<CashbackCardsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCardsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CashbackCardsQuery,
    ) {
        writer.name("limit")
        // IntAdapter is the non-null variant, so limit is always written as a number, never as
        // null.
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    }
}

package app.graphql.adapters

import app.graphql.CashbackCardsQuery
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Serializes the query's variables only; the operation is never parsed back from a response, so
 * this adapter is one-way.
 */
object LimitInputAdapter : Adapter3<CashbackCardsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCardsQuery {
        // Reaching this means the variables adapter was wired to read response data, which is
        // always treated as a programming error.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CashbackCardsQuery,
    ) {
        writer.name("limit")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    }
}

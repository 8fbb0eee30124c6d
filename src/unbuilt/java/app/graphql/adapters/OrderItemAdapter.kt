package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes an order's item summary. Every field is left null when its key is absent, so an
 * empty object yields all-null values.
 */
object OrderItemAdapter : Adapter3<CaltaVanDetailsQuery.OrderItems> {
    private val RESPONSE_NAMES = listOf("quantity", "comment", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.OrderItems {
        var quantity: Int? = null
        var comment: String? = null
        var items: List<CaltaVanDetailsQuery.CartItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> quantity = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                1 -> comment = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list itself may be null, but its elements are not wrapped as nullable,
                // unlike the transaction list elsewhere.
                2 -> items = Adapters.nullable(Adapters.list(Adapters.obj(CartItemAdapter2))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CaltaVanDetailsQuery.OrderItems(
            quantity = quantity,
            comment = comment,
            items = items
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.OrderItems
    ) {
        // Writing mirrors reading field by field, so the same adapters must be kept in both
        // directions.
        writer.name("quantity")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("comment")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
        writer.name("items")
        Adapters.nullable(Adapters.list(Adapters.obj(CartItemAdapter2))).toJson(writer, customScalarAdapters, value.items)
    }
}

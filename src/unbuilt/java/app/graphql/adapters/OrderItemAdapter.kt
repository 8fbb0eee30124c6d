package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

/**
 * Reads and writes an order's item summary. Every field is left null when its key is absent, so an
 * empty object yields all-null values.
 */
object OrderItemAdapter : Adapter<CaltaVanDetailsQuery.OrderItems> {
    private val RESPONSE_NAMES = listOf("quantity", "comment", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.OrderItems {
        var quantity: Int? = null
        var comment: String? = null
        var items: List<CaltaVanDetailsQuery.OrderItem2>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list itself may be null, but its elements are not wrapped as nullable,
                // unlike the transaction list elsewhere.
                2 -> items = CartItemAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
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
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("comment")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
        writer.name("items")
        CartItemAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}

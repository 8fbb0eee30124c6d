package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery.Item
import app.graphql.BuyerOrderDetailQuery.OrderItems

/**
 * Maps an order item group in which all four fields are optional.
 */
object CartItemAdapter : Adapter<OrderItems> {

    private val RESPONSE_FIELDS = listOf(
        "comment",
        "items",
        "quantity",
        "attachedImages",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderItems {
        var _comment: String? = null
        var _items: List<Item?>? = null
        var _quantity: Int? = null
        var _attachedImages: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list is nullable but its elements are not, so a null entry inside items
                // fails to parse.
                1 -> _items =
                    OrderItemDataAdapter.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                2 -> _quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The image strings must be non-null entries, though the whole list may be null.
                3 -> _attachedImages = NullableStringAdapter.list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are positional, in the order comment, items, quantity, attachedImages, so
        // changing the constructor order would silently mix up fields.
        return OrderItems(_comment, _items, _quantity, _attachedImages)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderItems) {
        writer.name("comment")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
        writer.name("items")
        OrderItemDataAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.items)
        writer.name("quantity")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        // attached_images on the model is written under the JSON key attachedImages.
        writer.name("attachedImages")
        NullableStringAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.attachedImages)
    }
}

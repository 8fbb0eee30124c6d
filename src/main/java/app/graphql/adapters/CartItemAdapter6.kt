/*
 * Converts a JSON object into OrderItems and back with every field optional: an Int quantity, a
 * String comment, and a list of Item objects that CartItemAdapter4 handles one element at a time.
 * Nothing is checked with !!, so an object missing all three fields still yields OrderItems(null,
 * null, null).
 */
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
import app.graphql.DispatcherOrderDetailsQuery.Item
import app.graphql.DispatcherOrderDetailsQuery.OrderItems
import java.io.IOException

public object CartItemAdapter6 : Adapter<OrderItems> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderItems {
    var quantity: Int? = null
    var comment: String? = null
    var items: List<Item>? = null
    while (true) {
      when (reader.selectName(responseFields)) {
        0 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The chain reads a nullable JSON array whose elements are objects. obj() wraps
        // CartItemAdapter4 so that the braces of each element are consumed around its fields, and
        // nullable() lets a JSON null stay null instead of failing.
        2 -> items =
            CartItemAdapter4.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return OrderItems(
      quantity = quantity,
      comment = comment,
      items = items
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderItems
  ) {
    writer.name("quantity")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)

    writer.name("comment")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)

    writer.name("items")
    // Uses the same chain as fromJson, so a null list is written as JSON null and each item is
    // written as its own object.
    CartItemAdapter4.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.items)
  }

  private val responseFields: List<String> = listOf(
      "quantity",
      "comment",
      "items",
  )
}

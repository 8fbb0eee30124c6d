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
import app.graphql.ViewCourierAssignmentMutation

object CartItemAdapter5 : Adapter<ViewCourierAssignmentMutation.OrderItems> {
  private val FIELD_NAMES = listOf("quantity", "comment", "items")
  /**
   * All three fields are optional, so a response that has none of them still builds an object with
   * every field null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.OrderItems {
    var quantity: Int? = null
    var comment: String? = null
    var items: List<ViewCourierAssignmentMutation.Item>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // items may be null as a whole, but once present it is a list of non-null objects.
        2 -> items = CartItemAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ViewCourierAssignmentMutation.OrderItems(
        quantity = quantity,
        comment = comment,
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.OrderItems) {
    writer.name("quantity")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("comment")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
    writer.name("items")
    // The list wrapping must match the one used in reading, or written data would not read back
    // the same way.
    CartItemAdapter3.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
  }
}

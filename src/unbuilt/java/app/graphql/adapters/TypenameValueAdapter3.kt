package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ParentOrderDetailQuery
import app.graphql2.OrderDetailsAdapter

/**
 * Adapter for Data2, which combines __typename with fields parsed by OrderDetailsAdapter from the
 * same object.
 */
object TypenameValueAdapter3 : Adapter<ParentOrderDetailQuery.Data> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentOrderDetailQuery.Data {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinds the reader so that OrderDetailsAdapter reads this same object again from its start.
    // Dropping the rewind would hand it a reader positioned past the fields.
    reader.rewind()
    val laaSParentAPiModel = OrderDetailsAdapter.fromJson(reader, customScalarAdapters)
    return ParentOrderDetailQuery.Data(
      __typename = _typename!!,
      laaSParentAPiModel = laaSParentAPiModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentOrderDetailQuery.Data) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The order details are written into the same object right after __typename, not nested under
    // their own key.
    OrderDetailsAdapter.toJson(writer, customScalarAdapters, value.laaSParentAPiModel)
  }
}

package app.graphql.adapters

import app.graphql.ParentOrderDetailQuery
import app.graphql2.OrderDetailsAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for Data2, which combines __typename with fields parsed by OrderDetailsAdapter from the
 * same object.
 */
object TypenameValueAdapter3 : Adapter<ParentOrderDetailQuery.Data2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentOrderDetailQuery.Data2 {
    var _typename: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinds the reader so that OrderDetailsAdapter reads this same object again from its start.
    // Dropping the rewind would hand it a reader positioned past the fields.
    reader.L()
    val laaSParentAPiModel = OrderDetailsAdapter.fromJson(reader, customScalarAdapters)
    return ParentOrderDetailQuery.Data2(
      typename = _typename!!,
      laaSParentAPiModel = laaSParentAPiModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentOrderDetailQuery.Data2) {
    writer.Y("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The order details are written into the same object right after __typename, not nested under
    // their own key.
    OrderDetailsAdapter.toJson(writer, customScalarAdapters, value.laaSParentAPiModel)
  }
}

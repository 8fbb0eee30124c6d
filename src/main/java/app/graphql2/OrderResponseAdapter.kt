/*
 * Converts between a JSON object with a single "order" key and SubOrderDetailModel, reading the
 * nested value with StatusDetailsAdapter wrapped so that it can be null.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
public object OrderResponseAdapter: Adapter<SubOrderDetailModel> {
  /**
   * "order" must stay at index 0 to match the only when branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf("order")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubOrderDetailModel {
    var order: SubOrderDetailModel.Order2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable() wrapper accepts a JSON null for "order".
        0 -> order = StatusDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "order" key gives a model whose order is null, with no exception.
    return SubOrderDetailModel(
      order = order
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubOrderDetailModel,
  ) {
    writer.name("order")
    // The key is always written, with JSON null when order is null.
    StatusDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
  }
}

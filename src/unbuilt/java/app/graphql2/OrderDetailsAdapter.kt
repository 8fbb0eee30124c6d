package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Maps the labels and order keys onto LaasParentModel; labels is required, order is optional.
 */
public object OrderDetailsAdapter: Adapter<LaasParentModel> {
  private val RESPONSE_NAMES: List<String> = listOf("labels", "order")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LaasParentModel {
    var labels: LaasParentModel.Labels? = null
    var order: LaasParentModel.Order1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj wraps OrderHolderAdapter so the nested object's braces are consumed around its own
        // fields.
        0 -> labels = OrderHolderAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> order = OrderStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // labels!! throws when the key was absent; order stays null when missing or JSON null.
    return LaasParentModel(
      labels = labels!!,
      order = order
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LaasParentModel,
  ) {
    writer.name("labels")
    OrderHolderAdapter.obj().toJson(writer, customScalarAdapters, value.labels)

    writer.name("order")
    OrderStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
  }
}

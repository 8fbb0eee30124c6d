/*
 * Converts BonusDetailQuery.Data to and from JSON with two nested objects: labels, handled by
 * OrderQueryAdapter, and order, handled by DetailsAdapter. Each nested adapter is wrapped in obj()
 * so it reads and writes inside its own object braces. fromJson collects both by key index and
 * checks labels when building Data. toJson writes both keys and writes order as JSON null when it
 * is null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BonusDetailQuery

/**
 * labels is required, order is optional.
 */
object LabelOrderAdapter : Adapter<BonusDetailQuery.Data> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BonusDetailQuery.Data {
    var _labels: BonusDetailQuery.Labels? = null
    var _order: BonusDetailQuery.OrderWithDetails? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // labels has no nullable() wrapper, so unlike order, a JSON null here is not passed
        // through as null.
        0 -> _labels = OrderQueryAdapter.obj().fromJson(reader, customScalarAdapters)
        // order may be null; when present it is parsed by DetailsAdapter.
        1 -> _order = DetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Absent labels throws here; absent order yields null.
    return BonusDetailQuery.Data(
      labels = _labels!!,
      order = _order
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BonusDetailQuery.Data
  ) {
    writer.name("labels")
    OrderQueryAdapter.obj().toJson(writer, customScalarAdapters, value.labels)

    writer.name("order")
    // nullable() writes a null order as JSON null. Otherwise DetailsAdapter writes the object
    // inside braces added by obj().
    DetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "labels",
    "order"
  )
}

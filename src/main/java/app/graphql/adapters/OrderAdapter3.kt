/*
 * Converts HelpActionQuery.Labels, an object with one optional order key. The nested object is
 * delegated to OrderDetailsAdapter3 wrapped by obj() and nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HelpActionQuery

object OrderAdapter3 : Adapter<HelpActionQuery.Labels> {
  private val RESPONSE_NAMES: List<String> = listOf("order")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HelpActionQuery.Labels {
    var order: HelpActionQuery.Order? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a null order, and an absent key leaves the initial
        // null, so both cases give a Labels whose order is null.
        0 -> order = OrderDetailsAdapter3.obj().nullable().fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          return HelpActionQuery.Labels(
              order = order
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HelpActionQuery.Labels,
  ) {
    // A null order is written as an explicit JSON null, not omitted.
    writer.name("order")
    OrderDetailsAdapter3.obj().nullable().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.order)
  }
}

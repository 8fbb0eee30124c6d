package app.graphql.adapters

import app.graphql.HelpActionQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.obj
import la.JsonReader
import la.JsonWriter

/**
 * Wraps the required labels object of the help-action data.
 */
object LabelsAdapter : Adapter<HelpActionQuery.Data2> {
  private val RESPONSE_NAMES: List<String> = listOf("labels")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HelpActionQuery.Data2 {
    var _labels: HelpActionQuery.Labels? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // labels is a non-null object; a JSON null here fails inside the object adapter.
        0 -> _labels = obj(OrderAdapter2).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without labels throws NullPointerException.
    return HelpActionQuery.Data2(
      labels = _labels!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HelpActionQuery.Data2
  ) {
    writer.name("labels")
    obj(OrderAdapter2).toJson(writer, customScalarAdapters, value.labels)
  }
}

/*
 * Handles the root Data of HelpActionQuery, whose one required member, labels, is a nested object
 * that OrderAdapter3 reads and writes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.HelpActionQuery

object LabelsAdapter : Adapter<HelpActionQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("labels")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HelpActionQuery.Data {
    var _labels: HelpActionQuery.Labels? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps OrderAdapter3 so the braces of the labels object are consumed here, leaving
        // OrderAdapter3 to handle only its members.
        0 -> _labels = OrderAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without labels fails here with a NullPointerException.
    return HelpActionQuery.Data(
      labels = _labels!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HelpActionQuery.Data
  ) {
    writer.name("labels")
    OrderAdapter3.obj().toJson(writer, customScalarAdapters, value.labels)
  }
}

/*
 * Converts the Data of ChangeCourierReasonQuery, whose one field, order, is optional and is read
 * and written by CancelReasonsAdapter as a nested object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ChangeCourierReasonQuery.CancelReasonOrder
import app.graphql.ChangeCourierReasonQuery.Data

object OrderWrapperAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("order")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var order: CancelReasonOrder? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() maps a JSON null order to null, and a missing key also leaves order null, so
        // neither case throws.
        0 -> order = CancelReasonsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        order = order
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // The order key is written even when the value is null.
    writer.name("order")
    CancelReasonsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
  }
}

/*
 * Converts the Data2 object of UpdateOrderReceivingModeMutation, whose one required field,
 * updateOrderReceivingMode, is read and written as a nested object by ClientMutationIdAdapter
 * through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateOrderReceivingModeMutation

object UpdateOrderReceivingModeAdapter : Adapter<UpdateOrderReceivingModeMutation.Data2> {
  private val FIELD_NAMES = listOf("updateOrderReceivingMode")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOrderReceivingModeMutation.Data2 {
    var updateOrderReceivingMode: UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode? = null
    // The loop ends when selectName reports no further listed names; any other keys in the object
    // are passed over rather than stored.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> updateOrderReceivingMode = ClientMutationIdAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response lacking updateOrderReceivingMode makes the !! throw instead of producing a Data2
    // with the field missing.
    return UpdateOrderReceivingModeMutation.Data2(
        updateOrderReceivingMode = updateOrderReceivingMode!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderReceivingModeMutation.Data2) {
    writer.name("updateOrderReceivingMode")
    ClientMutationIdAdapter.obj().toJson(writer, customScalarAdapters, value.updateOrderReceivingMode)
  }
}

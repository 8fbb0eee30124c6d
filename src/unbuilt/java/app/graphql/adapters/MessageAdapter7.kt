package app.graphql.adapters

import app.graphql.DradeLinCancelShiftMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * The error holds one required message. A null value or a missing key makes fromJson throw.
 */
object MessageAdapter7 : Adapter3<DradeLinCancelShiftMutation.Error> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "message"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : DradeLinCancelShiftMutation.Error {
    var message: String? = null
    while (true) {
      // selectName returns 0 only for "message". Any other key ends the loop before the rest of
      // the object is read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the loop ended before "message" was seen, message is still null and the !! throws.
    return DradeLinCancelShiftMutation.Error(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinCancelShiftMutation.Error) {
    writer.name("message")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

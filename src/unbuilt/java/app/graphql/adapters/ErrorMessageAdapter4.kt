package app.graphql.adapters

import app.graphql.DradeLinStartManuallyMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * The error holds one required message. Any other key ends the loop, and a missing or null message
 * throws.
 */
object ErrorMessageAdapter4 : Adapter3<DradeLinStartManuallyMutation.Error> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "message"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : DradeLinStartManuallyMutation.Error {
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // message is checked here, after the loop has ended. If "message" never came before the loop
    // stopped, this throws.
    return DradeLinStartManuallyMutation.Error(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStartManuallyMutation.Error) {
    writer.name("message")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation.Error
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object MessageAdapter9 : Adapter<Error> {
  private val RESPONSE_NAMES: List<String> = listOf("message")

  /**
   * Only message is read; a missing message throws on the assertion below.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
    var message: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
    }

    return Error(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
    writer.name("message")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

package app.graphql.adapters

import app.graphql.AcceptCourierAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes a mutation error; "message" is required and is the only field.
 */
object MessageAdapter10 : Adapter<AcceptCourierAssignmentMutation.Error> {
  private val RESPONSE_NAMES = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptCourierAssignmentMutation.Error {
    var message: String? = null
    while(true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> message = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws if the error object came without a message.
    return AcceptCourierAssignmentMutation.Error(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptCourierAssignmentMutation.Error) {
    writer.Y("message")
    Adapters.a.toJson(writer, customScalarAdapters, value.message)
  }
}

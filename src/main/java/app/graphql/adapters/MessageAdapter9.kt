/*
 * Maps the single message string of an error in ViewCourierAssignmentMutation to and from JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation.Error

object MessageAdapter9 : Adapter<Error> {
  private val RESPONSE_NAMES: List<String> = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
    var message: String? = null
    // Loops while the next matched key is "message", and a repeated key overwrites the last value.
    // If the key never appears, message stays null and the !! below throws.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      message = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    return Error(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

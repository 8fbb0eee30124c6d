/*
 * Reads and writes the error object of DradeLinStartManuallyMutation, which carries a single
 * required message string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinStartManuallyMutation
object ErrorMessageAdapter4 : Adapter<DradeLinStartManuallyMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "message"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : DradeLinStartManuallyMutation.Error {
    var message: String? = null
    // Loops until selectName returns something other than 0. A repeated message key overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object had no message, or it was null, message!! throws NullPointerException instead
    // of building an Error.
    return DradeLinStartManuallyMutation.Error(
      message = message!!
    )
  }

  /**
   * Writes only the name-value pair. The caller opens and closes the surrounding object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStartManuallyMutation.Error) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

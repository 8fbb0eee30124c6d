/*
 * Converts DradeLinCancelShiftMutation's error object, which has one required message string, to
 * and from JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinCancelShiftMutation
object MessageAdapter7 : Adapter<DradeLinCancelShiftMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "message"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : DradeLinCancelShiftMutation.Error {
    var message: String? = null
    while (true) {
      // Case 0 is the only match, because RESPONSE_NAMES holds just "message". A repeated key
      // keeps the last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // message!! throws NullPointerException when the key was missing or null.
    return DradeLinCancelShiftMutation.Error(
      message = message!!
    )
  }

  /**
   * Emits only the field. The enclosing object is opened and closed by the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinCancelShiftMutation.Error) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

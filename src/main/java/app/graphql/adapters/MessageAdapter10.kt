/*
 * Converts the Error object of AcceptCourierAssignmentMutation, which carries one required string,
 * message, to and from JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AcceptCourierAssignmentMutation

object MessageAdapter10 : Adapter<AcceptCourierAssignmentMutation.Error> {
  private val RESPONSE_NAMES = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptCourierAssignmentMutation.Error {
    var message: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is the non-null variant, so a JSON null is not accepted as a message.
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An Error object without a message key leaves message null, and the read fails at the !!.
    return AcceptCourierAssignmentMutation.Error(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptCourierAssignmentMutation.Error) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

/*
 * Turns a CreateDirectUploadMutation.Error into JSON and back, with message as its single required
 * string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreateDirectUploadMutation

object ErrorAdapter : Adapter<CreateDirectUploadMutation.Error> {
    private val RESPONSE_KEYS = listOf("message")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateDirectUploadMutation.Error {
      // Stays null until the message key is read; if the object lacks it, the !! below throws
      // NullPointerException.
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateDirectUploadMutation.Error(
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateDirectUploadMutation.Error
    ) {
      writer.name("message")
      // No beginObject or endObject is called here, so the enclosing object must be opened by
      // whoever calls this.
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

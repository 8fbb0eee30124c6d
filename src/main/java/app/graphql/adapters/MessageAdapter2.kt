package app.graphql.adapters

import app.graphql.ChangeCourierMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one changeCourier error; message is required.
 */
object MessageAdapter2 : Adapter<ChangeCourierMutation.ChangeCourierError> {
  private val RESPONSE_NAMES = listOf("message")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ChangeCourierMutation.ChangeCourierError {
    var message: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      message = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    return ChangeCourierMutation.ChangeCourierError(message = message!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChangeCourierMutation.ChangeCourierError,
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

/*
 * Reads and writes the data root of CreateDirectUploadMutation, whose one required field,
 * createDirectUpload, is handed to ErrorsResponseAdapter in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateDirectUploadMutation

@Suppress("NAME_SHADOWING")
object CreateDirectUploadAdapter : Adapter<CreateDirectUploadMutation.Data> {
  private val RESPONSE_NAMES = listOf("createDirectUpload")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDirectUploadMutation.Data {
    var createDirectUpload: CreateDirectUploadMutation.CreateDirectUpload? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) wraps ErrorsResponseAdapter in a buffered object adapter that opens and closes
        // the nested object around the delegated read.
        0 -> createDirectUpload = ErrorsResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If createDirectUpload is absent, the variable is still null and the !! throws.
    return CreateDirectUploadMutation.Data(
      createDirectUpload = createDirectUpload!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateDirectUploadMutation.Data) {
    writer.name("createDirectUpload")
    ErrorsResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.createDirectUpload)
  }
}

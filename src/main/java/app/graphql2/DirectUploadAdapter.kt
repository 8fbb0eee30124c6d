/*
 * Converts UploadDirect, the wrapper around a directUpload object whose four string fields
 * UploadBlobAdapter handles. Both reading and writing go through UploadBlobAdapter.obj(), so this
 * adapter handles only the outer field name.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object DirectUploadAdapter : Adapter<UploadDirect> {
  private val RESPONSE_NAMES: List<String> = listOf("directUpload")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UploadDirect {
    var directUpload: UploadDirect.DirectUpload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> directUpload = UploadBlobAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // directUpload is required: if the key never appears, !! throws.
    return UploadDirect(
        directUpload = directUpload!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadDirect
  ) {
    writer.name("directUpload")
    UploadBlobAdapter.obj().toJson(writer, customScalarAdapters, value.directUpload)
  }
}

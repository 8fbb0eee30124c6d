/*
 * Converts UploadDirect.DirectUpload, a flat object of four required strings: blobId, headers,
 * signedBlobId and url. headers is read as a plain string, not as an object or map. Reading fills
 * one local per field as its name is matched, in any order, and writing emits the four fields in
 * list order.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object UploadBlobAdapter : Adapter<UploadDirect.DirectUpload> {
  /**
   * Each name's index is its branch number in fromJson, from 0 for blobId to 3 for url.
   */
  private val RESPONSE_NAMES: List<String> = listOf("blobId", "headers", "signedBlobId", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UploadDirect.DirectUpload {
    var blobId: String? = null
    var headers: String? = null
    var signedBlobId: String? = null
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> blobId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> headers = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> signedBlobId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any of the four fields is missing, its !! throws, so a partial upload description fails
    // instead of building a model.
    return UploadDirect.DirectUpload(
        blobId = blobId!!,
        headers = headers!!,
        signedBlobId = signedBlobId!!,
        url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadDirect.DirectUpload
  ) {
    writer.name("blobId")
    StringAdapter.toJson(writer, customScalarAdapters, value.blobId)
    writer.name("headers")
    StringAdapter.toJson(writer, customScalarAdapters, value.headers)
    writer.name("signedBlobId")
    StringAdapter.toJson(writer, customScalarAdapters, value.signedBlobId)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}

/*
 * Describes the mutation that asks the server to prepare a direct file upload. The caller passes
 * the file's name, content type, size in bytes and checksum, and the reply carries the upload
 * target in the UploadDirect fragment plus any error messages. The Apollo runtime writes the four
 * values through FileInputAdapter and parses the reply with CreateDirectUploadAdapter.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CreateDirectUploadAdapter
import app.graphql.adapters.FileInputAdapter
import app.graphql2.UploadDirect

data class CreateDirectUploadMutation(
  val filename: String,
  val contentType: String,
  val byteSize: Int,
  val checksum: String
) : Mutation<CreateDirectUploadMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = FileInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CreateDirectUploadAdapter.obj()

  override fun document(): String = getQuery()

  override fun id(): String =
      "2ad3370f6cfbce862e16309a36c4777686979f107e2b5bfd803242ade0ce24ad"

  override fun name(): String = "CreateDirectUpload"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  data class Data(
    val createDirectUpload: CreateDirectUpload
  ) : Mutation.Data

  data class CreateDirectUpload(
    val __typename: String,
    val errors: List<Error>?,
    val uploadDirect: UploadDirect
  )

  data class Error(
    val message: String
  )

  companion object {
    fun getQuery(): String =
        "mutation CreateDirectUpload(\$filename: String!, \$contentType: String!, \$byteSize: Int!, \$checksum: String!) { createDirectUpload(input: { byteSize: \$byteSize checksum: \$checksum contentType: \$contentType filename: \$filename } ) { __typename errors { message } ...UploadDirect } }  fragment UploadDirect on CreateDirectUploadPayload { directUpload { blobId headers signedBlobId url } }"
  }
}

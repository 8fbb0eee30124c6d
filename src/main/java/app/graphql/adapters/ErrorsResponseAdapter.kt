/*
 * Builds CreateDirectUploadMutation.CreateDirectUpload from one JSON object read in two passes.
 * The first pass reads __typename and the optional errors list; after a rewind,
 * DirectUploadAdapter reads the UploadDirect fragment fields. toJson mirrors this: it writes both
 * plain fields, then lets DirectUploadAdapter write its fields into the same object with no
 * wrapping name.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CreateDirectUploadMutation
import app.graphql.CreateDirectUploadMutation.Error
import app.graphql2.DirectUploadAdapter
import app.graphql2.UploadDirect

object ErrorsResponseAdapter : Adapter<CreateDirectUploadMutation.CreateDirectUpload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): CreateDirectUploadMutation.CreateDirectUpload {
        var __typename: String? = null
        var errors: List<Error>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // errors may be null or absent, and then stays null; each element is an object
                // decoded by ErrorAdapter.
                1 -> errors = ErrorAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the same object
        reader.rewind()
        // Without the rewind first, this call would start where the loop stopped, past the
        // object's fields, and find none of them.
        val uploadDirect: UploadDirect = DirectUploadAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required: if it was absent, its !! throws, while errors may stay null.
        return CreateDirectUploadMutation.CreateDirectUpload(
            __typename = __typename!!,
            errors = errors,
            uploadDirect = uploadDirect
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CreateDirectUploadMutation.CreateDirectUpload
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("errors")
        ErrorAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
        // No name is written before this call, so the fragment's fields sit beside __typename and
        // errors in the current object.
        DirectUploadAdapter.toJson(writer, customScalarAdapters, value.uploadDirect)
    }

    private val RESPONSE_FIELDS = listOf(
        "__typename",
        "errors"
    )
}

/*
 * Serializes the variables of FaceRecognitionVerifyMutation as a single "input" field. Reading is
 * rejected with an exception.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.FaceRecognitionVerifyMutation
import app.graphql.adapter.MutationIdInputAdapter

object InputVariableAdapter : Adapter<FaceRecognitionVerifyMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaceRecognitionVerifyMutation {
        // fromJson always throws, so this adapter must only be used for writing.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FaceRecognitionVerifyMutation,
    ) {
        writer.name("input")
        // The input value is written as a nested object by MutationIdInputAdapter through obj().
        MutationIdInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}

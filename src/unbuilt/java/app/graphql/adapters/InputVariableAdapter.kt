package app.graphql.adapters

import app.graphql.FaceRecognitionVerifyMutation
import app.graphql.adapter.MutationIdInputAdapter
import graphql.Adapter3
import graphql.Adapters.obj
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Writes the mutation's single input variable; reading it back from JSON is never supported.
 */
object InputVariableAdapter : Adapter3<FaceRecognitionVerifyMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaceRecognitionVerifyMutation {
        // Reaching this means the variables adapter was used to parse response data.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FaceRecognitionVerifyMutation,
    ) {
        writer.name("input")
        // The input object is written nested under the key "input" through MutationIdInputAdapter.
        obj(MutationIdInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}

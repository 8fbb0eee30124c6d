/*
 * Reads and writes the RejectCourierAssignmentPayload, which carries a client mutation id string
 * and a list of error objects, both allowed to be null. MessageAdapter11 parses the errors one
 * element at a time: obj() handles each object, list() the array, and nullable() a null list. The
 * payload is built with named arguments, so key order in the response does not need to match
 * parameter order in the model.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.RejectCourierAssignmentMutation

object MutationErrorsAdapter3 : Adapter<RejectCourierAssignmentMutation.RejectCourierAssignmentPayload> {
    /**
     * Each name's index here selects its when branch: 0 for clientMutationId, 1 for errors.
     */
    private val `fieldNames` = listOf("clientMutationId", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.RejectCourierAssignmentMutation.RejectCourierAssignmentPayload {
        var clientMutationId: String? = null
        var errors: List<app.graphql.RejectCourierAssignmentMutation.Error>? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // "errors": [] gives an empty list, while "errors": null or a missing key leaves
                // the value null, so the payload can tell the two cases apart.
                1 -> errors =
                    MessageAdapter11.obj().list().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        return app.graphql.RejectCourierAssignmentMutation.RejectCourierAssignmentPayload(
            clientMutationId = clientMutationId,
            errors = errors,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.RejectCourierAssignmentMutation.RejectCourierAssignmentPayload) {
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
        writer.name("errors")
        // The same wrapper chain as in fromJson is used here, so reading and writing the errors
        // field share one shape.
        MessageAdapter11.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}

package app.graphql.adapters

import app.graphql.AcceptCourierAssignmentMutation
import graphql.Adapter3
import graphql.Adapters
import graphql.Adapters.list
import graphql.Adapters.nullable
import graphql.Adapters.obj
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * The errors list and its entries may both be null, so a successful accept can come back with no
 * errors at all.
 */
object MutationErrorsAdapter2 : Adapter3<AcceptCourierAssignmentMutation.AcceptCourierAssignment> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "clientMutationId",
        "errors",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AcceptCourierAssignmentMutation.AcceptCourierAssignment {
        var clientMutationId: String?? = null
        var errors: List<AcceptCourierAssignmentMutation.MessageModel?>?? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> clientMutationId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each array entry is decoded by MessageAdapter10; the nullable wrapper covers
                // only the list itself, while element nullability follows the declared
                // List<MessageModel?> type.
                1 -> errors = list(obj(MessageAdapter10)).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AcceptCourierAssignmentMutation.AcceptCourierAssignment(
            clientMutationId = clientMutationId,
            errors = errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AcceptCourierAssignmentMutation.AcceptCourierAssignment,
    ) {
        // Written in the same order as RESPONSE_FIELDS so the output reads back through fromJson.
        writer.name("clientMutationId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
        writer.name("errors")
        list(obj(MessageAdapter10)).nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}

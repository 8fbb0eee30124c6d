package app.graphql.adapters

import app.graphql.BundledAssignmentsViewAssignmentMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes the object holding only an "errors" list. Each element is read through
 * TypenameAdapter7 with the boolean flag set.
 */
object ErrorsAdapter6 : Adapter3<BundledAssignmentsViewAssignmentMutation.ViewBundledAssignment> {
    private val RESPONSE_NAMES = listOf("errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsViewAssignmentMutation.ViewBundledAssignment {
        var errors: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable wrapper lets a JSON null for the list come through as a null
                // value, while a present list is read element by element.
                0 -> errors = Adapters.nullable(Adapters.list(Adapters.obj(TypenameAdapter7, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BundledAssignmentsViewAssignmentMutation.ViewBundledAssignment(
            errors = errors
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BundledAssignmentsViewAssignmentMutation.ViewBundledAssignment
    ) {
        writer.name("errors")
        // Writing uses the same adapter chain as reading, so the written shape matches what
        // fromJson accepts.
        Adapters.nullable(Adapters.list(Adapters.obj(TypenameAdapter7, true))).toJson(writer, customScalarAdapters, value.errors)
    }
}

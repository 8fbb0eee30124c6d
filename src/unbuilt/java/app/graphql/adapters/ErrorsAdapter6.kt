package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BundledAssignmentsViewAssignmentMutation

/**
 * Reads and writes the object holding only an "errors" list. Each element is read through
 * TypenameAdapter7 with the boolean flag set.
 */
object ErrorsAdapter6 : Adapter<BundledAssignmentsViewAssignmentMutation.ViewBundledAssignment> {
    private val RESPONSE_NAMES = listOf("errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsViewAssignmentMutation.ViewBundledAssignment {
        var errors: List<BundledAssignmentsViewAssignmentMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable wrapper lets a JSON null for the list come through as a null
                // value, while a present list is read element by element.
                0 -> errors = TypenameAdapter7.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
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
        TypenameAdapter7.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}

package app.graphql.adapters

import app.graphql.BundledAssignmentsGetAndViewAssignmentMutation
import app.graphql2.BundledAssignmentAdapter2
import ha.Adapters
import ha.Adapter3
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads "__typename", then hands the same object to BundledAssignmentAdapter2 for the remaining
 * fields.
 */
object TypedResultAdapter2 : Adapter3<BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment {
        var typename: String? = null

        while (true) {
            // Stops at the first field that is not "__typename", which is expected to come first.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Skips the value of the name selectName stopped on before the nested adapter reads on.
        reader.skipValue()

        val viewBundledAssignmentsModel = BundledAssignmentAdapter2.fromJson(reader, customScalarAdapters)

        return BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment(
            typename = typename!!,
            viewBundledAssignmentsAPIModel = viewBundledAssignmentsModel,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The nested adapter writes its fields into the same object, directly after "__typename".
        BundledAssignmentAdapter2.toJson(writer, customScalarAdapters, value.viewBundledAssignmentsAPIModel)
    }
}

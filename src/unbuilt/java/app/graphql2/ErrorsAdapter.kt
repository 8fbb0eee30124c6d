package app.graphql2

import ha.Adapter
import ha.CustomScalarAdapters
import ha.list
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

object ErrorsAdapter : Adapter<RejectBundledAssignmentsModel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectBundledAssignmentsModel {
        var errors: List<RejectBundledAssignmentsModel.RejectionError>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Buffered so that each error can be re-read for its fragment
                0 -> errors = TypedFragmentAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // errors stays null when the field is absent or null.
        return RejectBundledAssignmentsModel(
            errors,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectBundledAssignmentsModel) {
        writer.name("errors")
        // Must match fromJson: the same buffered, list and nullable chain.
        TypedFragmentAdapter.obj(true).list().nullable()
                .toJson(writer, customScalarAdapters, value.errors)
    }

    private val FIELD_NAMES = listOf(
        "errors",
    )
}

package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ErrorsAdapter : Adapter<RejectBundledAssignmentsAPIModel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectBundledAssignmentsAPIModel {
        var errors: List<RejectBundledAssignmentsAPIModel.Error>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Buffered so that each error can be re-read for its fragment
                0 -> errors = TypedFragmentAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // errors stays null when the field is absent or null.
        return RejectBundledAssignmentsAPIModel(
            errors,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectBundledAssignmentsAPIModel) {
        writer.name("errors")
        // Must match fromJson: the same buffered, list and nullable chain.
        TypedFragmentAdapter.obj(true).list().nullable()
                .toJson(writer, customScalarAdapters, value.errors)
    }

    private val FIELD_NAMES = listOf(
        "errors",
    )
}

package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Maps the "bundledAssignment" and "errors" keys; "errors" is a nullable list whose items go
 * through TypedNodeAdapter.
 */
object BundledAssignmentAdapter2 : Adapter<ViewBundledAssignmentsAPIModel> {
    private val RESPONSE_NAMES: List<String> = listOf("bundledAssignment", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewBundledAssignmentsAPIModel {
        var bundledAssignment: ViewBundledAssignmentsAPIModel.BundledAssignment? = null
        var errors: List<ViewBundledAssignmentsAPIModel.Error>? = null

        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag is passed the same way in both directions, so reading and writing
                // stay symmetric.
                0 -> bundledAssignment = BundledAssignmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> errors = TypedNodeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if "bundledAssignment" never appeared or was null, since the model requires it.
        return ViewBundledAssignmentsAPIModel(
                bundledAssignment = bundledAssignment!!,
                errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewBundledAssignmentsAPIModel) {
        writer.name("bundledAssignment")
        BundledAssignmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.bundledAssignment)

        writer.name("errors")
        TypedNodeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}

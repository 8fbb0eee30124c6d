/*
 * Reads and writes the view-bundled-assignment result of its mutation as a __typename plus a model
 * whose fields sit in the same JSON object. fromJson picks out __typename first and then hands the
 * whole object to BundledAssignmentAdapter2. toJson writes __typename and lets
 * BundledAssignmentAdapter2 write its fields beside it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BundledAssignmentsGetAndViewAssignmentMutation
import app.graphql2.BundledAssignmentAdapter2

object TypedResultAdapter2 : Adapter<BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // selectName has read the whole object by now; rewinding lets the nested adapter read it again.
        reader.rewind()

        val viewBundledAssignmentsModel = BundledAssignmentAdapter2.fromJson(reader, customScalarAdapters)

        // __typename is required: if it is absent, the !! throws NullPointerException, after the
        // nested read has already run.
        return BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment(
            __typename = typename!!,
            viewBundledAssignmentsAPIModel = viewBundledAssignmentsModel,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // This write gets no name of its own, so the model's fields go into the same object right
        // after __typename.
        BundledAssignmentAdapter2.toJson(writer, customScalarAdapters, value.viewBundledAssignmentsAPIModel)
    }
}

/*
 * Builds the Node1 of SupportComplaintsQuery from one JSON object that is read twice. The first
 * pass reads __typename; after a rewind, ComplaintAdapter reads the whole object into
 * supportComplaintModel. toJson writes __typename and lets ComplaintAdapter add its fields to the
 * same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SupportComplaintsQuery.Node1
import app.graphql2.ComplaintAdapter

object TypedResultAdapter : Adapter<Node1> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Node1 {
        var typename: String? = null
        // Only __typename is picked out on this pass and the other keys are skipped, so the reader
        // has to return to the start of the object for the second pass.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again, this time as the complaint fragment
        reader.rewind()
        val supportComplaintModel = ComplaintAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if the object had no __typename key.
        return Node1(
            __typename = typename!!,
            supportComplaintModel = supportComplaintModel,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node1,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ComplaintAdapter.toJson(writer, customScalarAdapters, value.supportComplaintModel)
    }
}

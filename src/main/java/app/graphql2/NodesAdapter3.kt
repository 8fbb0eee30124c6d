/*
 * Converts a JSON object with a nodes array into AssignmentPreferenceModel.Settings and back,
 * passing each array element to NodeFieldsAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object NodesAdapter3 : Adapter<AssignmentPreferenceModel.Settings> {
    private val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignmentPreferenceModel.Settings {
        var nodes: List<AssignmentPreferenceModel.PreferenceNode?>? = null

        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the element outward: obj() adds the braces, nullable() allows a null
                // element, list() reads the array, and the outer nullable() allows the whole array
                // to be null. An array holding one node object followed by null gives a two-item
                // list whose second item is null.
                0 -> nodes = NodeFieldsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing nodes key is allowed and leaves nodes null.
        return AssignmentPreferenceModel.Settings(
                nodes = nodes
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignmentPreferenceModel.Settings) {
        writer.name("nodes")
        NodeFieldsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
}

/*
 * Maps a JSON object of five required strings (id, identifier, name, description, value) to
 * AssignmentPreferenceModel.PreferenceNode and back. NodesAdapter3 calls it through
 * obj().nullable() inside a list, so each element of a nodes array comes through here. fromJson
 * keeps one nullable variable per key and fills whichever keys appear, in any order, then requires
 * all five. toJson writes them in FIELD_NAMES order.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object NodeFieldsAdapter : Adapter<AssignmentPreferenceModel.PreferenceNode> {
    /**
     * The position of each name is the index selectName returns, so reordering this list without
     * reordering the when branches would put values into the wrong fields.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "identifier", "name", "description", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignmentPreferenceModel.PreferenceNode {
        var id: String? = null
        var identifier: String? = null
        var name: String? = null
        var description: String? = null
        var value: String? = null

        loop@ while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // description and value are required like the other three; a node missing any one of the
        // five throws NullPointerException at the matching !!.
        return AssignmentPreferenceModel.PreferenceNode(
                id = id!!,
                identifier = identifier!!,
                name = name!!,
                description = description!!,
                value = value!!
        )
    }

    /**
     * The parameter named value is the whole node, so value.value is the node's own value string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignmentPreferenceModel.PreferenceNode) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}

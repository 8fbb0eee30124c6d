/*
 * Maps a user-details Node, made of an identifier string and a value string, to and from JSON with
 * StringAdapter. fromJson collects both strings by key before building the node.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.prilaria.GetUserDetailsQuery

object IdentifierValueAdapter: Adapter<GetUserDetailsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserDetailsQuery.Node {
        var _identifier: String? = null
        var _value: String? = null
        while (true) {
            // Index 0 is "identifier" and index 1 is "value", as listed in RESPONSE_NAMES, so the
            // two keys may arrive in either order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both strings are required: a missing key leaves its local null and the !! throws a
        // NullPointerException.
        return GetUserDetailsQuery.Node(
            identifier = _identifier!!,
            value = _value!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserDetailsQuery.Node) {
        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    private val RESPONSE_NAMES = listOf("identifier", "value")
}

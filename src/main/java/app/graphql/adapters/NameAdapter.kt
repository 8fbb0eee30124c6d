/*
 * Maps a Branch to and from a JSON object whose only required key is name.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.Branch

object NameAdapter : Adapter<Branch> {
    private val FIELD_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branch {
        var name: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Only "name" is matched, and reading ends once selectName returns anything other
                // than 0.
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A branch object without a name throws here on the !!, so the parse fails instead of
        // returning a Branch.
        return Branch(
            name = name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Branch) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}

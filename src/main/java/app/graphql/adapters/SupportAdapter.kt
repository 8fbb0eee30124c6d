/*
 * Parses the root data of the support complaints query, a single required support object delegated
 * to ComplaintsStatusAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.SupportComplaintsQuery.Data
import app.graphql.SupportComplaintsQuery.Support

object SupportAdapter : Adapter<Data> {
    private val FIELD_NAMES = listOf("support")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var support: Support? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() is not wrapped in nullable() here, so support is treated as a non-null
                // object.
                0 -> support = ComplaintsStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the support key never appears, the !! throws, so a response without it fails to
        // parse.
        return Data(
            support = support!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("support")
        // Writes the nested object through the same obj() wrapper used to read it.
        ComplaintsStatusAdapter.obj().toJson(writer, customScalarAdapters, value.support)
    }
}

/*
 * Converts CaltaVanDetailsQuery.CategoryRef, a pair of optional strings called name and id,
 * between JSON and objects.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery
import java.io.IOException

object NamedIdAdapter2 : Adapter<CaltaVanDetailsQuery.CategoryRef> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.CategoryRef {
        // Unlike IdAdapter2, id here is nullable and is read with NullableStringAdapter, so a
        // category reference with no id still decodes: {"name":"x"} gives name = "x" and id =
        // null.
        var name: String? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // builtin
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // builtin
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return CaltaVanDetailsQuery.CategoryRef(
                        name = name,
                        id = id)
                }
            }
        }
    }

    /**
     * Keys are written in the order name then id, matching RESPONSE_NAMES; a null property is
     * written as JSON null rather than left out.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.CategoryRef) {
        writer.name("name")
        // builtin
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        // builtin
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("name", "id")
}

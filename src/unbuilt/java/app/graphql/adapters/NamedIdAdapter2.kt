package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * Both fields are optional, so an empty object gives a CategoryRef with null name and id.
 */
object NamedIdAdapter2 : Adapter<CaltaVanDetailsQuery.CategoryRef> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.CategoryRef {
        var name: String? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // builtin
                0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // builtin
                1 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // This never throws for missing keys. Absent values stay null.
                    return CaltaVanDetailsQuery.CategoryRef(
                        name = name,
                        id = id)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.CategoryRef) {
        writer.name("name")
        // builtin
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        // builtin
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("name", "id")
}

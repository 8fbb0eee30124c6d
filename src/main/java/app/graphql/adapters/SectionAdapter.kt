/*
 * Converts the Ratings object of CaltaVanDetailsQuery, made of two required strings, header and
 * name.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.Ratings

public object SectionAdapter : Adapter<Ratings> {
    /**
     * Index 0 is header and index 1 is name, and the when branches in fromJson depend on this
     * order.
     */
    private val FIELD_NAMES: List<String> = listOf("header", "name")

    public override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Ratings {
        var header: String? = null
        var name: String? = null
        // selectName skips keys that are not in FIELD_NAMES, so extra fields sent by the server do
        // not end the loop early; the loop ends only when no matching key remains.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> header = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing header or name fails here through !!, so Ratings is only built when both
        // strings were read.
        return Ratings(
            header = header!!,
            name = name!!,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Ratings,
    ) {
        writer.name("header")
        StringAdapter.toJson(writer, customScalarAdapters, value.header)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}

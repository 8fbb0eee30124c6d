/*
 * Parses the root data of the courier Nafath auth query by delegating the "me" object to
 * CourierDataAdapter, wrapped so that null is allowed. toJson writes it back through the same
 * wrapping.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetCourierNafathAuthQuery.Data2
import app.graphql.GetCourierNafathAuthQuery.Me

/**
 * Top-level Data2 whose only field "me" is nullable; a null or missing "me" produces Data2(me =
 * null).
 */
object MeAdapter : Adapter<Data2> {
    private val FIELD_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var me: Me? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() supplies the object braces around CourierDataAdapter, and nullable() lets
                // a JSON null through as null.
                0 -> me = CourierDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data2(
            me = me
        )
    }

    /**
     * A null me is still written as an explicit "me": null key rather than being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("me")
        CourierDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}

/*
 * Converts CourierStatusQuery.Data by passing its me object to CourierStatusAdapter through obj()
 * and nullable(), so a null or absent me becomes null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CourierStatusQuery.Data
import app.graphql.CourierStatusQuery.Me

/**
 * Builds Data from the single "me" field.
 */
internal object MeAdapter9 : Adapter<Data> {
    private val FIELD_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var me: Me? = null

        // The loop stops at the first selectName result other than 0. Since me is nullable, a
        // response without it still yields a Data with me = null.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> me = CourierStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Data(
            me = me,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // A null me is written as JSON null under "me" rather than being left out.
        writer.name("me")
        CourierStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}

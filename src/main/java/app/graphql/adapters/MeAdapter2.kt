/*
 * Reads and writes GetDropOffLocationQuery.Data2, which holds one nullable "me" object whose
 * fields ActiveTrackOrdersAdapter handles inside obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetDropOffLocationQuery
import java.io.IOException

object MeAdapter2: Adapter<GetDropOffLocationQuery.Data2> {
    private val RESPONSE_NAMES = listOf("me")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDropOffLocationQuery.Data2 {
        var me: GetDropOffLocationQuery.Me? = null
        // A missing "me" key and a JSON null both leave me as null, so this parse does not throw
        // for lack of the field.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            me = ActiveTrackOrdersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetDropOffLocationQuery.Data2(me)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetDropOffLocationQuery.Data2,
    ) {
        writer.name("me")
        // nullable() emits JSON null when value.me is null. Otherwise obj() opens and closes the
        // object around ActiveTrackOrdersAdapter's fields.
        ActiveTrackOrdersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}

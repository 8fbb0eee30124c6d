package app.graphql.adapters

import app.graphql.GetDropOffLocationQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * The me field is optional and parses through ActiveTrackOrdersAdapter.
 */
object MeAdapter2: Adapter<GetDropOffLocationQuery.Data2> {
    private val RESPONSE_NAMES = listOf("me")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDropOffLocationQuery.Data2 {
        var me: GetDropOffLocationQuery.Me? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Nullable here, so a null "me" gives Data2(null) and not an exception.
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
        ActiveTrackOrdersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
}

package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookedShiftsQuery

/**
 * The d_2.c wrapper is passed true, unlike the d_2.d used for the other dradeLin adapters;
 * the outer d_2.b still allows null.
 */
object DradeLinOptionalAdapter: Adapter<DradeLinGetBookedShiftsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookedShiftsQuery.Data {
        var _dradeLin: DradeLinGetBookedShiftsQuery.DradeLin? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A key other than "dradeLin" ends the loop.
                0 -> _dradeLin = BookingToNodesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without "!!", a missing key yields null.
        return DradeLinGetBookedShiftsQuery.Data(
            dradeLin = _dradeLin
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookedShiftsQuery.Data) {
        writer.name("dradeLin")
        // Must use the same wrapper chain as the read so that what is written reads back the same.
        BookingToNodesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.dradeLin)
    }

    private val RESPONSE_NAMES = listOf("dradeLin")
}

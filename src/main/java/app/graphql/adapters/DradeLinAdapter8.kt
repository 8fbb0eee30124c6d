package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinBookedShiftByIdQuery

/**
 * Adapter for the response data holding a single nullable "dradeLin" object, delegated to
 * BookedShiftDataAdapter.
 */
object DradeLinAdapter8 : Adapter<DradeLinBookedShiftByIdQuery.Data> {
    private val FIELD_NAMES: List<String> = listOf("dradeLin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinBookedShiftByIdQuery.Data {
        var dradeLin: DradeLinBookedShiftByIdQuery.DradeLin? = null
        while (true) {
            // selectName returns the index into FIELD_NAMES, or a negative value once the object
            // has no more recognised keys, which ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> dradeLin = BookedShiftDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is nullable, so a missing or null "dradeLin" yields Data2 with null
        // rather than failing.
        return DradeLinBookedShiftByIdQuery.Data(dradeLin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinBookedShiftByIdQuery.Data) {
        writer.name("dradeLin")
        BookedShiftDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dradeLin)
    }
}

/*
 * Reads and writes the top-level data of the cancel-shift mutation, whose single dradeLin field is
 * handed to CancelShiftDataAdapter inside obj() and nullable() wrappers.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinCancelShiftMutation

/**
 * dradeLin is nullable here because of the d_2.b wrapper, so the result may hold null.
 */
object DradeLinAdapter2: Adapter<DradeLinCancelShiftMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinCancelShiftMutation.Data {
        var _dradeLin: DradeLinCancelShiftMutation.DradeLin? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A key other than "dradeLin" ends the loop.
                0 -> _dradeLin = CancelShiftDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is applied, so a missing or JSON-null dradeLin leaves _dradeLin null, and Data is
        // built with null rather than throwing.
        return DradeLinCancelShiftMutation.Data(
            dradeLin = _dradeLin
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinCancelShiftMutation.Data) {
        writer.name("dradeLin")
        // nullable() lets a null dradeLin be written as JSON null, so the "dradeLin" key is
        // emitted in every case.
        CancelShiftDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dradeLin)
    }

    private val RESPONSE_NAMES = listOf("dradeLin")
}

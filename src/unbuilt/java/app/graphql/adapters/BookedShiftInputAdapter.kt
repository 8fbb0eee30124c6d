package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.adapter.LocationInputAdapter2
import app.graphql.DradeLinBookedShiftByIdQuery

object BookedShiftInputAdapter : Adapter<DradeLinBookedShiftByIdQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinBookedShiftByIdQuery {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinBookedShiftByIdQuery) {
        writer.name("bookedShiftByIdId")
        StringAdapter.toJson(writer, customScalarAdapters, value.bookedShiftByIdId)

        // currentPosition is written only when it holds Optional.Present; otherwise the key is left out of
        // the variables.
        if (value.currentPosition is Optional.Present) {
            writer.name("currentPosition")
            // d_2.e wraps the nullable location adapter so the Optional value itself is serialized.
            LocationInputAdapter2.obj().present().toJson(writer, customScalarAdapters, value.currentPosition)
        }
    }
}

/*
 * Serializes the variables of DradeLinGetBookedShiftsQuery. It writes currentPosition and then
 * filter, each as an object from its own input adapter. Parsing is not supported.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql.adapter.LocationInputAdapter2
import app.graphql.adapter.ScheduleInputAdapter

object PositionFilterInputAdapter : Adapter<DradeLinGetBookedShiftsQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookedShiftsQuery {
        // This adapter only runs for outgoing variables, and fromJson always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookedShiftsQuery) {
        // Neither key has nullable(), so both values must be non-null. The caller owns the
        // enclosing object that these names are written into.
        writer.name("currentPosition")
        LocationInputAdapter2.obj().toJson(writer, customScalarAdapters, value.currentPosition)
        writer.name("filter")
        ScheduleInputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)    }
}

/*
 * Serializes the variables of the bookable shifts query by writing currentPosition and filter as
 * nested objects. It refuses to read, because the type is only used as input.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookableShiftsQuery
import app.graphql.adapter.LocationInputAdapter2
import app.graphql.adapter.ScheduleInputAdapter

object LocationFilterInputAdapter : Adapter<DradeLinGetBookableShiftsQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookableShiftsQuery {
        // Reading is not supported, so any call fails at once with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookableShiftsQuery) {
        // Both variables are written unconditionally through obj(), so each is emitted as a nested
        // object whose braces the wrapper supplies.
        writer.name("currentPosition")
        LocationInputAdapter2.obj().toJson(writer, customScalarAdapters, value.currentPosition)

        writer.name("filter")
        ScheduleInputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
    }

}

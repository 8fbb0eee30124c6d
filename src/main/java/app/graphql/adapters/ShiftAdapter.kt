/*
 * Converts a Node of DradeLinGetBookedShiftsQuery to and from JSON. The Node holds an id, a status
 * mapped to ShiftStatus by StatusScalarAdapter, a startingPoint object handled by
 * TypedNodeAdapter3, and two values, endsAt and startsAt. fromJson requires all five keys, and
 * toJson writes them back in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql.input.ShiftStatus

object ShiftAdapter : Adapter<DradeLinGetBookedShiftsQuery.Node> {
    private val RESPONSE_NAMES = listOf(
        "endsAt",
        "id",
        "startsAt",
        "status",
        "startingPoint",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookedShiftsQuery.Node {
        // endsAt and startsAt are typed Any because AnyAdapter keeps whatever JSON value arrives,
        // whether string, number, list or map, without converting it further. Callers must check
        // the runtime type themselves.
        var endsAt: Any? = null
        var id: String? = null
        var startsAt: Any? = null
        var status: ShiftStatus? = null
        var startingPoint: DradeLinGetBookedShiftsQuery.StartingPoint? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> startsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                4 -> startingPoint = TypedNodeAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any of the five keys missing makes !! throw NullPointerException, so a partial Node is
        // never built.
        return DradeLinGetBookedShiftsQuery.Node(
        endsAt = endsAt!!,
        id = id!!,
        startsAt = startsAt!!,
        status = status!!,
        startingPoint = startingPoint!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookedShiftsQuery.Node) {
        writer.name("endsAt")
        // AnyAdapter writes the stored value back in the shape it holds, so a value read as a
        // string is written as a string.
        AnyAdapter.toJson(writer, customScalarAdapters, value.endsAt)
        
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("startsAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.startsAt)
        
        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        
        writer.name("startingPoint")
        TypedNodeAdapter3.obj().toJson(writer, customScalarAdapters, value.startingPoint)
    }

}

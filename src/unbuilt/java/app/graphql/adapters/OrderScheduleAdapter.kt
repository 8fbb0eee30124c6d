package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookableShiftsQuery.Node
import app.graphql.DradeLinGetBookableShiftsQuery.StartingPoint
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.input.ShiftStatus

/**
 * Reads and writes one bookable shift node; fromJson requires all five fields, so a response
 * missing any of them throws on the non-null assertions.
 */
object OrderScheduleAdapter : Adapter<Node> {

    private val RESPONSE_FIELDS = listOf(
        "endsAt",
        "id",
        "startsAt",
        "status",
        "startingPoint",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var _endsAt: Any? = null
        var _id: String? = null
        var _startsAt: Any? = null
        var _status: ShiftStatus? = null
        var _startingPoint: StartingPoint? = null
        while (true) {
            // The index returned by selectName is the position in RESPONSE_FIELDS, so reordering
            // that list silently remaps fields; any other result ends the object.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _endsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _startsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> _status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                // true.obj() marks the nested adapter as buffered, so its fields are read from a
                // buffered map rather than the live stream.
                4 -> _startingPoint = TypedNodeWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The non-null assertions throw if the field never appeared or if it arrived as null.
        return Node(_endsAt!!, _id!!, _startsAt!!, _status!!, _startingPoint!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("endsAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.endsAt)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("startsAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.startsAt)
        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("startingPoint")
        TypedNodeWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.startingPoint)
    }
}

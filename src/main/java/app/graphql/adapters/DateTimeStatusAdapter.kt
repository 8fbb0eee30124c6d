/*
 * Converts a ShiftDaysQuery node between JSON and Node, which holds a dateTime and a status.
 * dateTime goes through AnyAdapter, so it stays whatever JSON value the server sends, while
 * ReasonScalarAdapterTwo decodes status into ShiftDayStatus; both fields are required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ShiftDaysQuery.Node
import app.graphql.adapter.ReasonScalarAdapterTwo
import app.graphql.input.ShiftDayStatus

object DateTimeStatusAdapter : Adapter<Node> {
    private val RESPONSE_NAMES = listOf("dateTime", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var _dateTime: Any? = null
        var _status: ShiftDayStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter gives a String for a JSON string, a number for a number, or a Map or
                // List for an object or array, and toJson writes the same value back.
                0 -> _dateTime = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> _status = ReasonScalarAdapterTwo.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing dateTime or status, or a null dateTime, throws NullPointerException at the !!.
        return Node(
            dateTime = _dateTime!!,
            status = _status!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("dateTime")
        AnyAdapter.toJson(writer, customScalarAdapters, value.dateTime)

        writer.name("status")
        ReasonScalarAdapterTwo.toJson(writer, customScalarAdapters, value.status)
    }
}

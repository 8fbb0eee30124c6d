/*
 * Converts the bookedShifts block of the booked-shifts query, whose only field is a list of shift
 * nodes read by ShiftAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookedShiftsQuery

object NodesAdapter : Adapter<DradeLinGetBookedShiftsQuery.BookedShifts> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookedShiftsQuery.BookedShifts {
        var _nodes: List<DradeLinGetBookedShiftsQuery.Node?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the wrappers from the inside out: each element may be null, the list holds
                // those elements, and the whole list may be null. Example: "nodes":[{...},null]
                // gives a two-item list with a Node and a null, while "nodes":null gives null.
                0 -> _nodes = ShiftAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DradeLinGetBookedShiftsQuery.BookedShifts(
                nodes = _nodes
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookedShiftsQuery.BookedShifts) {
        writer.name("nodes")
        ShiftAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    private val RESPONSE_NAMES = listOf("nodes")
}

/*
 * Reads and writes an Assignment from ViewCourierAssignmentMutation, consisting of its id string
 * and its order object. The order's fields are read by TicketDetailsAdapter. Both fields are
 * required, so fromJson fails unless the response carries each one.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ViewCourierAssignmentMutation.Assignment
import app.graphql.ViewCourierAssignmentMutation.Order

object OrderRefAdapter : Adapter<Assignment> {

    private val RESPONSE_FIELDS = listOf(
        "id",
        "order",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Assignment {
        var _id: String? = null
        var _order: Order? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the order object around TicketDetailsAdapter. A JSON null
                // order fails there, because the adapter is not wrapped with nullable().
                1 -> _order = TicketDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either name is missing from the response, its variable stays null and the matching !!
        // throws a NullPointerException.
        return Assignment(
            id = _id!!,
            order = _order!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Assignment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("order")
        TicketDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.order)
    }
}

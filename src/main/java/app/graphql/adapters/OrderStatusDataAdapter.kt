/*
 * Converts ViewCourierAssignmentMutation.Labels, which holds a single orderStatus string, between
 * JSON and the model class.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

object OrderStatusDataAdapter : Adapter<ViewCourierAssignmentMutation.Labels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Labels {
        var orderStatus: String? = null
        while (true) {
            // Only orderStatus maps to a branch; once selectName finds no further listed name, it
            // returns an index outside the list and the else branch ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> orderStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // orderStatus is required, so an object without it throws NullPointerException here rather
        // than yielding a Labels.
        return ViewCourierAssignmentMutation.Labels(orderStatus!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.Labels) {
        writer.name("orderStatus")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
    }

    private val FIELD_NAMES: List<String> = listOf("orderStatus")
}

/*
 * Converts ViewCourierAssignmentMutation's deliveryTime object between JSON and DeliveryTime. The
 * object is a label, a time string and a visible flag, and all three fields are required when
 * reading.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

object TimeSlotAdapter : Adapter<ViewCourierAssignmentMutation.DeliveryTime> {
    /**
     * Index 0 is label, 1 is time and 2 is visible, and the when branches depend on this order.
     */
    private val RESPONSE_NAMES = listOf("label", "time", "visible")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.DeliveryTime {
        var label: String? = null
        var time: String? = null
        var visible: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // time is read as a plain string, with no parsing into a date or time value.
                1 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> visible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If label, time or visible is missing from the JSON, that local stays null and its !!
        // throws, so a partial object never becomes a DeliveryTime.
        return ViewCourierAssignmentMutation.DeliveryTime(
          label = label!!,
          time = time!!,
          visible = visible!!
        )
    }

    /**
     * Writes the three keys in list order with non-null adapters, so the output always contains
     * all of them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.DeliveryTime) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("time")
        StringAdapter.toJson(writer, customScalarAdapters, value.time)
        writer.name("visible")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.visible)
    }
}

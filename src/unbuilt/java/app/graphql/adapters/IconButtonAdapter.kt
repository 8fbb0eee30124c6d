package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the icon, label and rotateIcon fields. All three are required.
 */
object IconButtonAdapter : Adapter<ViewCourierAssignmentMutation.CourierPoint> {
    private val ICON_BUTTON_KEYS = listOf("icon", "label", "rotateIcon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.CourierPoint {
        var icon: String? = null
        var label: String? = null
        var rotateIcon: Boolean? = null

        while (true) {
            when (reader.selectName(ICON_BUTTON_KEYS)) {
                0 -> icon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // rotateIcon is read as a JSON boolean, so a string value is not accepted by this
                // adapter.
                2 -> rotateIcon = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing key of any of the three throws here with !!.
        return ViewCourierAssignmentMutation.CourierPoint(icon!!, label!!, rotateIcon!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.CourierPoint) {
        writer.name("icon")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("label")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("rotateIcon")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
    }
}

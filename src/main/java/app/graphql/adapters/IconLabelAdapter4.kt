/*
 * Maps a ViewCourierAssignmentMutation.PickupPoint to and from JSON with three required fields:
 * icon, label and rotateIcon. fromJson collects whichever of them appear, in any order, and builds
 * the object only after the key loop ends. toJson writes them back in a fixed order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

object IconLabelAdapter4 : Adapter<ViewCourierAssignmentMutation.PickupPoint> {
    private val FIELD_NAMES: List<String> = (listOf("icon", "label", "rotateIcon"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.PickupPoint {
        var _icon: String? = null
        var _label: String? = null
        var _rotateIcon: Boolean? = null
        // Fields may arrive in any order because each branch only stores into its own variable.
        // The loop stops when selectName no longer matches a listed name.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _icon = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response that lacks any of the three keys leaves that variable null, and the !! throws
        // NullPointerException here, so a partial PickupPoint is never built.
        return ViewCourierAssignmentMutation.PickupPoint(
                icon = _icon!!,
            label = _label!!,
            rotateIcon = _rotateIcon!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.PickupPoint) {
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("rotateIcon")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
    }
}

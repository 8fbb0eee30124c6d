/*
 * Converts ViewCourierAssignmentMutation.CourierPoint to and from a flat JSON object with required
 * "icon" and "label" strings and a required "rotateIcon" boolean.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

object IconButtonAdapter : Adapter<ViewCourierAssignmentMutation.CourierPoint> {
    /**
     * Indices 0, 1 and 2 here match the when branches and the order in which toJson writes the
     * keys.
     */
    private val ICON_BUTTON_KEYS = listOf("icon", "label", "rotateIcon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.CourierPoint {
        var icon: String? = null
        var label: String? = null
        var rotateIcon: Boolean? = null

        // The keys can arrive in any order, and the loop stops once selectName finds no further
        // listed key.
        while (true) {
            when (reader.selectName(ICON_BUTTON_KEYS)) {
                0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter expects a JSON boolean. The value goes into a nullable local so
                // that its absence can be detected later.
                2 -> rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three keys are required. A response missing any of them, say without "rotateIcon",
        // throws NullPointerException at the matching !!.
        return ViewCourierAssignmentMutation.CourierPoint(icon!!, label!!, rotateIcon!!)
    }

    /**
     * Writes the same three keys without opening an object, which leaves the braces to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.CourierPoint) {
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("rotateIcon")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
    }
}

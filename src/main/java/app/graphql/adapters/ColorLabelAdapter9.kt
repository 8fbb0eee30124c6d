/*
 * Turns a JSON object with string keys label, color and bgColor into a CancelButton and back. All
 * three keys are required, and fromJson checks them only after it has read the whole object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery.CancelButton
object ColorLabelAdapter9 : Adapter<CancelButton> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelButton {
        var label: String? = null
        var color: String? = null
        var bgColor: String? = null
        while (true) {
            // The branch numbers must match the positions in RESPONSE_NAMES. If "color" and
            // "bgColor" were swapped there but the branches were not, each value would land in the
            // other's field.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws a NullPointerException if its key was absent. For example,
        // {"label":"x","color":"y"} passes the first two checks and fails at bgColor.
        label!!
        color!!
        bgColor!!
        return CancelButton(label, color, bgColor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelButton) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("bgColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
    }

    private val RESPONSE_NAMES = listOf(
        "label",
        "color",
        "bgColor"
    )
}

/*
 * Reads and writes the three string fields of the MakeOrderButton object in the
 * ManageSubscriptionQuery response. fromJson collects bgColor, color and label in whatever order
 * they arrive and then builds the object; toJson writes them back in the fixed order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery.MakeOrderButton

object ColorLabelAdapter12 : Adapter<MakeOrderButton> {
    private val RESPONSE_NAMES = listOf("bgColor", "color", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakeOrderButton {
        var _bgColor: String? = null
        var _color: String? = null
        var _label: String? = null
        while (true) {
            // Example: {"label":"Renew","bgColor":"#000","color":"#fff"} gives indexes 2, 0 and 1
            // before the loop ends, yielding MakeOrderButton(bgColor="#000", color="#fff",
            // label="Renew"); a repeated name overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Each field is required; one that never appeared stays null, and its !! throws
        // NullPointerException.
        return MakeOrderButton(
            bgColor = _bgColor!!,
            color = _color!!,
            label = _label!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MakeOrderButton) {
        writer.name("bgColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)

        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)

        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}

/*
 * Converts a SubscriptionPlansQuery.Button between JSON and objects; bgColor, color and label are
 * all required strings. fromJson reads the keys in whatever order they arrive and checks that each
 * is present only when it builds the Button. toJson writes them in list order as name/value pairs
 * inside an object that its caller opens.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionPlansQuery

object LabelStyleAdapter3 : Adapter<SubscriptionPlansQuery.Button> {
    /**
     * Each name's index in this list equals its branch number below. All three branches read the
     * same type, so a mismatch would swap values without any error.
     */
    private val FIELD_NAMES: List<String> = (listOf("bgColor", "color", "label"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.Button {
        var _bgColor: String? = null
        var _color: String? = null
        var _label: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any key is absent, its variable stays null and !! throws NullPointerException. For
        // example, {"color":"x","label":"Go"} fails on bgColor.
        return SubscriptionPlansQuery.Button(
                bgColor = _bgColor!!,
            color = _color!!,
            label = _label!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.Button) {
        writer.name("bgColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}

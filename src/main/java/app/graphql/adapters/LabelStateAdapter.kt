/*
 * Reads and writes CaltaVanDetailsQuery.Access JSON, where isEnabled is required and label and
 * labelColor may be missing or null. fromJson gathers the values in a key loop and builds Access
 * afterwards. toJson writes the three fields in list order and leaves the enclosing braces to its
 * caller.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object LabelStateAdapter : Adapter<CaltaVanDetailsQuery.Access> {
    private val FIELD_NAMES: List<String> = (listOf("isEnabled", "label", "labelColor"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Access {
        var _isEnabled: Boolean? = null
        var _label: String? = null
        var _labelColor: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // isEnabled uses the non-nullable BooleanAdapter, while the two strings use
                // NullableStringAdapter and accept JSON null.
                0 -> _isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _labelColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"label":"Open","isEnabled":true} matches 1 then 0 and yields isEnabled true,
        // label "Open" and labelColor null. Without isEnabled, the !! throws.
        return CaltaVanDetailsQuery.Access(
                isEnabled = _isEnabled!!,
            label = _label,
            labelColor = _labelColor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Access) {
        writer.name("isEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("labelColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.labelColor)
    }
}

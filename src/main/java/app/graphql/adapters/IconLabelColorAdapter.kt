/*
 * Reads and writes BuyerOrderDetailQuery.PaymentNote, whose icon, label and textColor are all
 * optional strings. fromJson collects the three keys in any order. toJson always writes all three
 * names, with JSON null for absent values.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object IconLabelColorAdapter : Adapter<BuyerOrderDetailQuery.PaymentNote> {
    private val RESPONSE_NAMES = listOf("icon", "label", "textColor")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.PaymentNote {
        var icon: String? = null
        var label: String? = null
        var textColor: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null, so any of the three fields may stay
                // null.
                0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, unlike ColorLabelAdapter3. A key missing from the response simply
        // leaves its field null instead of throwing.
        return BuyerOrderDetailQuery.PaymentNote(
            icon = icon,
            label = label,
            textColor = textColor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.PaymentNote) {
        // Each key is written even when its value is null, so the output always carries all three
        // names.
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("textColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
    }
}

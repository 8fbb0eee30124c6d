/*
 * Reads and writes TotalSave, a five-key object in which label is a number and color, labelTitle,
 * currency and description are strings. Each value is collected as its key appears. All five are
 * required, so fromJson throws after the object ends if any key is absent.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserSubscriptionInfoQuery.TotalSave
object PriceLabelAdapter : Adapter<TotalSave> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TotalSave {
        // label is a Double despite its name. The "label" key carries a JSON number that
        // DoubleAdapter parses, so a value such as 12.5 is read as 12.5 and written back as a
        // number.
        var label: Double? = null
        var color: String? = null
        var labelTitle: String? = null
        var currency: String? = null
        var description: String? = null
        while (true) {
            // The index matches the positions in RESPONSE_NAMES, so 0 is "label"; any other result
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> labelTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in list order. If both label and currency are missing, the exception
        // comes from label.
        label!!
        color!!
        labelTitle!!
        currency!!
        description!!
        return TotalSave(label, color, labelTitle, currency, description)
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order without braces; the wrapping obj() adds those.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TotalSave) {
        writer.name("label")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("labelTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.labelTitle)
        writer.name("currency")
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    private val RESPONSE_NAMES = listOf(
        "label",
        "color",
        "labelTitle",
        "currency",
        "description"
    )
}

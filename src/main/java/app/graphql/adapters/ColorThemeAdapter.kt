/*
 * Maps a subscription invoice button between JSON and SubscriptionInvoiceButton. It has five
 * string fields, and only icon and url may be null. fromJson stores each known key in a local,
 * whatever order the keys arrive in, and stops when selectName reports no more known keys. toJson
 * writes all five keys in list order and emits JSON null for a missing icon or url.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery.SubscriptionInvoiceButton

object ColorThemeAdapter : Adapter<SubscriptionInvoiceButton> {

    /**
     * Positions 0 to 4 here are the branch numbers in fromJson, so reordering this list without
     * the branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "bgColor",
        "color",
        "icon",
        "label",
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionInvoiceButton {
        var bgColor: String? = null

        var color: String? = null

        var icon: String? = null

        var label: String? = null

        var url: String? = null

        // StringAdapter is used for the required fields and NullableStringAdapter for icon and
        // url, so a JSON null is accepted only for those two.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // bgColor, color and label must have been read, or !! throws. A missing icon or url simply
        // stays null.
        return SubscriptionInvoiceButton(
            bgColor = bgColor!!,
            color = color!!,
            icon = icon,
            label = label!!,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionInvoiceButton) {
        writer.name("bgColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)

        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)

        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)

        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

}

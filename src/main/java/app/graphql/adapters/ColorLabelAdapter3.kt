/*
 * Converts a JSON object with the string fields color and label to and from
 * SubscriptionBannerQuery.Title. fromJson accepts the keys in any order and builds the value once
 * no listed name is left. toJson writes both fields into an object that the caller has already
 * opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionBannerQuery

object ColorLabelAdapter3 : Adapter<SubscriptionBannerQuery.Title> {
    private val RESPONSE_NAMES = listOf("color", "label")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBannerQuery.Title {
        var color: String? = null
        var label: String? = null
        while (true) {
            // selectName returns the key's index in RESPONSE_NAMES, so 0 is color and 1 is label.
            // A repeated key overwrites the earlier value, and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so if either key never arrived, the !! throws a
        // NullPointerException.
        return SubscriptionBannerQuery.Title(
            color = color!!,
            label = label!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionBannerQuery.Title) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}

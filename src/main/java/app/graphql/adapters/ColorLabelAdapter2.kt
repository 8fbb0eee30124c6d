/*
 * Reads and writes SubscriptionBannerQuery.ButtonTitle as a flat object with two required string
 * keys, "color" and "label", both handled by StringAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionBannerQuery

object ColorLabelAdapter2 : Adapter<SubscriptionBannerQuery.ButtonTitle> {
    /**
     * The positions in this list must match the when branches in fromJson: index 0 is color and
     * index 1 is label.
     */
    private val COLOR_LABEL_KEYS = listOf("color", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBannerQuery.ButtonTitle {
        var color: String? = null
        var label: String? = null

        // The two keys may arrive in either order, and the loop keeps reading until selectName
        // reports no further listed key.
        while (true) {
            when (reader.selectName(COLOR_LABEL_KEYS)) {
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key was absent, its !! throws NullPointerException, so both keys are required.
        return SubscriptionBannerQuery.ButtonTitle(color!!, label!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionBannerQuery.ButtonTitle) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}

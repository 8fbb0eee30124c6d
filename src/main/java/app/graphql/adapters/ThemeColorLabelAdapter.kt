/*
 * Converts SubscriptionDetailQuery.SubTitle, which has a required color string and a required
 * label string, to and from JSON fields. Parsing accepts the two fields in either order and then
 * insists that both arrived. Writing emits color and then label into an object the caller has
 * already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionDetailQuery

object ThemeColorLabelAdapter: Adapter<SubscriptionDetailQuery.SubTitle> {
    /**
     * selectName returns the position in this list, so in fromJson 0 maps to color and 1 maps to
     * label.
     */
    private val RESPONSE_NAMES = listOf("color", "label")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SubscriptionDetailQuery.SubTitle {
        var color: String? = null
        var label: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        // A SubTitle missing color or label throws NullPointerException from !! here. For
        // {"color":"red"}, the label!! check is the one that fails.
        return SubscriptionDetailQuery.SubTitle(
            color = color!!,
            label = label!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscriptionDetailQuery.SubTitle
    ) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

}

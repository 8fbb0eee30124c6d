/*
 * Reads and writes ManageSubscriptionQuery.BottomTitle, a pair of required strings called color
 * and label. fromJson collects both fields in whatever order the response sends them and then
 * builds the value. toJson writes them back in list order and does not open or close the object
 * itself.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery

object ColorLabelAdapter8: Adapter<ManageSubscriptionQuery.BottomTitle> {
    /**
     * Index 0 is color and 1 is label. Reordering this list changes which branch of the when in
     * fromJson handles each name.
     */
    private val RESPONSE_NAMES = listOf("color", "label")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ManageSubscriptionQuery.BottomTitle {
        var color: String? = null
        var label: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        // Both fields are required, so if either never appeared its !! throws NullPointerException
        // instead of producing a partial BottomTitle. For example, {"label":"x"} on its own fails
        // on color.
        return ManageSubscriptionQuery.BottomTitle(
            color = color!!,
            label = label!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ManageSubscriptionQuery.BottomTitle
    ) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

}

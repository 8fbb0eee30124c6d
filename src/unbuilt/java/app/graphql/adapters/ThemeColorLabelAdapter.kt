package app.graphql.adapters

import app.graphql.SubscriptionDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * The layout matches ColorLabelAdapter8, but it builds SubscriptionDetailQuery.SubTitle. Both
 * color and label are required.
 */
object ThemeColorLabelAdapter: Adapter<SubscriptionDetailQuery.SubTitle> {
    private val RESPONSE_NAMES = listOf("color", "label")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SubscriptionDetailQuery.SubTitle {
        var color: String? = null
        var label: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The branch indices follow RESPONSE_NAMES, with 0 for color and 1 for label.
                0 -> color = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> label = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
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
        writer.Y("color")
        Adapters.a.toJson(writer, customScalarAdapters, value.color)
        writer.Y("label")
        Adapters.a.toJson(writer, customScalarAdapters, value.label)
    }

}

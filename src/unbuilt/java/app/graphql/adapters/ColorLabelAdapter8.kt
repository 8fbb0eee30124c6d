package app.graphql.adapters

import app.graphql.ManageSubscriptionQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Both color and label are required strings.
 */
object ColorLabelAdapter8: Adapter<ManageSubscriptionQuery.BottomTitle> {
    private val RESPONSE_NAMES = listOf("color", "label")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ManageSubscriptionQuery.BottomTitle {
        var color: String? = null
        var label: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 matches "color" and index 1 matches "label", following the order of
                // RESPONSE_NAMES.
                0 -> color = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> label = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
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
        writer.Y("color")
        Adapters.a.toJson(writer, customScalarAdapters, value.color)
        writer.Y("label")
        Adapters.a.toJson(writer, customScalarAdapters, value.label)
    }

}

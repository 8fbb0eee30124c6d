package app.graphql.adapters

import app.graphql.SubscriptionPlansQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for a plan description with two required string fields, color and label.
 */
object DescriptionAdapter : Adapter<SubscriptionPlansQuery.Description> {
    private val RESPONSE_NAMES = listOf("color", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.Description {
        var color: String? = null
        var label: String? = null

        // Reading stops at the first index outside 0..1; a missing field leaves its variable null.
        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                0 -> color = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> label = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields use !!, so an object lacking color or label throws NullPointerException.
        return SubscriptionPlansQuery.Description(
            color = color!!,
            label = label!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.Description) {
        writer.Y("color")
        Adapters.a.toJson(writer, customScalarAdapters, value.color)
        writer.Y("label")
        Adapters.a.toJson(writer, customScalarAdapters, value.label)
    }
}

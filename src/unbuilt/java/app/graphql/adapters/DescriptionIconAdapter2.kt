package app.graphql.adapters

import app.graphql.SubscriptionDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Converts a subscription Benefit, made up of a description, an optional icon and an id.
 */
object DescriptionIconAdapter2 : Adapter<SubscriptionDetailQuery.Benefit> {
    private val RESPONSE_NAMES = listOf(
        "description",
        "icon",
        "id",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDetailQuery.Benefit {
        var description: SubscriptionDetailQuery.Description? = null
        var icon: SubscriptionDetailQuery.Icon? = null
        var id: String? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // description is required and is read by ColorLabelAdapter5.
                0 -> description = Adapters.obj(ColorLabelAdapter5, isOptional = false).fromJson(reader, customScalarAdapters)
                // icon is wrapped in nullable, so a JSON null is stored as null instead of being
                // rejected.
                1 -> icon = Adapters.nullable(Adapters.obj(IdUrlAdapter, isOptional = false)).fromJson(reader, customScalarAdapters)
                2 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only icon may be missing; a missing description or id throws a NullPointerException.
        return SubscriptionDetailQuery.Benefit(
        description = description!!,
        icon = icon,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDetailQuery.Benefit) {
        writer.name("description")
        Adapters.obj(ColorLabelAdapter5, isOptional = false).toJson(writer, customScalarAdapters, value.description)
        
        writer.name("icon")
        // A null icon is written as JSON null under "icon"; the key is never dropped.
        Adapters.nullable(Adapters.obj(IdUrlAdapter, isOptional = false)).toJson(writer, customScalarAdapters, value.icon)
        
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}

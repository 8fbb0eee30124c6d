/*
 * Maps a Benefit of SubscriptionDetailQuery to and from a JSON object with description, icon and
 * id, passing the nested description to ColorLabelAdapter5 and the icon to IdUrlAdapter. fromJson
 * collects each key into a local until selectName reports no further match, then builds the
 * Benefit. toJson writes the three keys in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionDetailQuery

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
                0 -> description = ColorLabelAdapter5.obj().fromJson(reader, customScalarAdapters)
                1 -> icon = IdUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // description and id are required: if either key never appeared, !! throws
        // NullPointerException here, while a missing or null icon simply stays null.
        return SubscriptionDetailQuery.Benefit(
        description = description!!,
        icon = icon,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDetailQuery.Benefit) {
        writer.name("description")
        ColorLabelAdapter5.obj().toJson(writer, customScalarAdapters, value.description)
        
        writer.name("icon")
        IdUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
        
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}

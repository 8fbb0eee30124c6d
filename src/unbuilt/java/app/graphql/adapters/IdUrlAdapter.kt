package app.graphql.adapters

import app.graphql.SubscriptionDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Icon with a required id and url; both strings must be present or fromJson throws at the
 * constructor call.
 */
object IdUrlAdapter : Adapter<SubscriptionDetailQuery.Icon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDetailQuery.Icon {
        var id: String? = null
        var url: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubscriptionDetailQuery.Icon(id!!, url!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDetailQuery.Icon) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * The order here fixes the branch indices 0 and 1 in fromJson.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "url")
}

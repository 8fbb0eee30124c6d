package app.graphql.adapters

import app.graphql.UserSubscriptionInfoQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Both id and url are required strings, read and written with adapter a.
 */
object IdUrlAdapter3: Adapter<UserSubscriptionInfoQuery.SubscriptionLogo> {
    private val RESPONSE_NAMES = listOf("id", "url")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserSubscriptionInfoQuery.SubscriptionLogo {
        var id: String? = null
        var url: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 maps to "id" and index 1 maps to "url", matching RESPONSE_NAMES.
                0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return UserSubscriptionInfoQuery.SubscriptionLogo(
            id = id!!,
            url = url!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserSubscriptionInfoQuery.SubscriptionLogo
    ) {
        writer.Y("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
        writer.Y("url")
        Adapters.a.toJson(writer, customScalarAdapters, value.url)
    }

}

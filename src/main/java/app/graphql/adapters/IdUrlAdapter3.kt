/*
 * Converts UserSubscriptionInfoQuery.SubscriptionLogo to and from JSON with two required strings,
 * id and url. fromJson fills local nullable holders while selectName walks the fields, then
 * requires both to be set. toJson writes id and then url inside an object the caller has already
 * opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserSubscriptionInfoQuery

object IdUrlAdapter3: Adapter<UserSubscriptionInfoQuery.SubscriptionLogo> {
    /**
     * The position of each name is the index matched in fromJson, so 0 stores id and 1 stores url.
     */
    private val RESPONSE_NAMES = listOf("id", "url")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserSubscriptionInfoQuery.SubscriptionLogo {
        var id: String? = null
        var url: String? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        // If the response omitted id or url, the matching !! throws NullPointerException, so a
        // logo is never built with a missing part.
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
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

}

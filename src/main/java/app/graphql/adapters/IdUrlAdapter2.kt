/*
 * Reads and writes a subscription Logo whose id and url are both required strings. The loop
 * gathers each key into a nullable local, and the constructor call then asserts that both were
 * set.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionDetailQuery

object IdUrlAdapter2 : Adapter<SubscriptionDetailQuery.Logo> {
    private val `fieldNames` = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.SubscriptionDetailQuery.Logo {
        var id: String? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either key is missing, !! throws NullPointerException out of fromJson, so a logo
        // without a url fails instead of producing a partial Logo.
        return app.graphql.SubscriptionDetailQuery.Logo(id!!, url!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.SubscriptionDetailQuery.Logo) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        // Writes id and then url; the caller must open the enclosing JSON object before this call
        // and close it afterwards.
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

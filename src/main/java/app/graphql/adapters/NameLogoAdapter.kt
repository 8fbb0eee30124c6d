/*
 * Maps UserSubscriptionInfoQuery.Shop between JSON and the model, where name is required and logo
 * may be null. Each field's rule comes from its adapter: StringAdapter for name and
 * NullableStringAdapter for logo.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserSubscriptionInfoQuery

object NameLogoAdapter : Adapter<UserSubscriptionInfoQuery.Shop> {
    private val `fieldNames` = listOf("name", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.UserSubscriptionInfoQuery.Shop {
        var name: String? = null
        var logo: String? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only name is asserted: {"name":"Corner Shop"} with no logo builds Shop("Corner Shop",
        // null), while a missing name throws NullPointerException.
        return app.graphql.UserSubscriptionInfoQuery.Shop(name!!, logo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.UserSubscriptionInfoQuery.Shop) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        // A null logo is still written, as JSON null under the logo key.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
    }
}

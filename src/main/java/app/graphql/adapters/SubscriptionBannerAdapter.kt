/*
 * Apollo adapter for SubscriptionBannerQuery's top-level data, which holds one nullable
 * subscriptionBanner object that BannerAdapter parses and writes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionBannerQuery

object SubscriptionBannerAdapter : Adapter<SubscriptionBannerQuery.Data> {
    private val FIELD_NAMES: List<String> = listOf("subscriptionBanner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionBannerQuery.Data {
        var subscriptionBanner: SubscriptionBannerQuery.SubscriptionBanner? = null
        // Only the subscriptionBanner name is matched; the loop ends on any other selectName
        // result.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> subscriptionBanner = BannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null banner yields Data with null instead of an exception.
        return SubscriptionBannerQuery.Data(subscriptionBanner)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionBannerQuery.Data) {
        writer.name("subscriptionBanner")
        // nullable() writes a JSON null when the banner is null.
        BannerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionBanner)
    }
}

/*
 * Converts ManageSubscriptionQuery.SubscriptionInfo to and from JSON with a required nested
 * "subscriptionDetail" object and a required "renewal" boolean. EndDateAdapter handles the nested
 * object's contents, and obj() wraps it so that the braces are written and consumed around it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ManageSubscriptionQuery

object SubscriptionInfoAdapter : Adapter<ManageSubscriptionQuery.SubscriptionInfo> {
    /**
     * Index 0 is subscriptionDetail and index 1 is renewal, matching the when branches in
     * fromJson.
     */
    private val SUBSCRIPTION_INFO_KEYS = listOf("subscriptionDetail", "renewal")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManageSubscriptionQuery.SubscriptionInfo) {
        writer.name("subscriptionDetail")
        EndDateAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionDetail)
        writer.name("renewal")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.renewal)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManageSubscriptionQuery.SubscriptionInfo {
        var subscriptionDetail: ManageSubscriptionQuery.SubscriptionDetail? = null
        var renewal: Boolean? = null

        // The loop ends once selectName reports no further listed key. An unlisted key does not
        // stop it early.
        while (true) {
            when (reader.selectName(SUBSCRIPTION_INFO_KEYS)) {
                0 -> subscriptionDetail = EndDateAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> renewal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both values are required. A response holding only "renewal" leaves subscriptionDetail
        // null and throws NullPointerException here.
        return ManageSubscriptionQuery.SubscriptionInfo(subscriptionDetail!!, renewal!!)
    }
}

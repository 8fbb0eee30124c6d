/*
 * Reads and writes the SubscriptionInfo object of GetCancelLabelsAndReasonsQuery, which has a
 * single required nested field. fromJson stores that field as names arrive and builds the result
 * only after the loop ends; toJson writes just the name and nested object, so the surrounding
 * braces come from whoever calls it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetCancelLabelsAndReasonsQuery.SubscriptionDetail
import app.graphql.GetCancelLabelsAndReasonsQuery.SubscriptionInfo

/**
 * Converts the response object holding "subscriptionDetail" to and from SubscriptionInfo; the
 * nested object is delegated to PlanNameAdapter.
 */
object SubscriptionDetailAdapter : Adapter<SubscriptionInfo> {
    private val RESPONSE_NAMES = listOf("subscriptionDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionInfo {
        var _subscriptionDetail: SubscriptionDetail? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps PlanNameAdapter so the braces of the nested subscriptionDetail
                // object are consumed around its fields.
                0 -> _subscriptionDetail = PlanNameAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // If subscriptionDetail never appears, the !! throws NullPointerException.
        return SubscriptionInfo(
            subscriptionDetail = _subscriptionDetail!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionInfo) {
        writer.name("subscriptionDetail")
        PlanNameAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionDetail)
    }
}

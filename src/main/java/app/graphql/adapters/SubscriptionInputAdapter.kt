/*
 * Writes ManageSubscriptionQuery's two required string variables, userSubscriptionPlanId and
 * screenName, to JSON. fromJson throws, so this adapter only serializes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery

object SubscriptionInputAdapter : Adapter<ManageSubscriptionQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManageSubscriptionQuery) {
        // Both keys are always written, because there is no Optional.Present check here as in the
        // other input adapters.
        writer.name("userSubscriptionPlanId")
        StringAdapter.toJson(writer, customScalarAdapters, value.userSubscriptionPlanId)
        writer.name("screenName")
        StringAdapter.toJson(writer, customScalarAdapters, value.screenName)
    }
}

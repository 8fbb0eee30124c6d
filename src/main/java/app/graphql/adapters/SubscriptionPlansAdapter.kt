/*
 * Reads and writes the top-level data of the subscription plans query. Its one field,
 * subscriptionPlans, is a required nested object that SubscriptionCardAdapter handles through
 * obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.SubscriptionPlansQuery

object SubscriptionPlansAdapter : Adapter<SubscriptionPlansQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.Data {
        var subscriptionPlans: SubscriptionPlansQuery.SubscriptionPlans? = null
        while (true) {
            when (reader.selectName(SubscriptionPlansAdapter.fieldNames)) {
                // There is no nullable() here, so the value must be a JSON object.
                0 -> subscriptionPlans = SubscriptionCardAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the response has no subscriptionPlans key, the variable stays null and !! throws
        // NullPointerException, so the whole data object fails to decode.
        return SubscriptionPlansQuery.Data(
            subscriptionPlans = subscriptionPlans!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.Data) {
        writer.name("subscriptionPlans")
        // obj() writes the braces around SubscriptionCardAdapter's fields; this method writes only
        // the one name.
        SubscriptionCardAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionPlans)
    }

    private val fieldNames = listOf(
       "subscriptionPlans",
    )

}

package app.graphql.adapters

import app.graphql.SubscriptionPlansQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.obj
import la.JsonReader
import la.JsonWriter

object SubscriptionPlansAdapter : Adapter<SubscriptionPlansQuery.Data2> {

    /**
     * subscriptionPlans is required; if it is missing the !! below throws rather than returning an
     * empty plan.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.Data2 {
        var subscriptionPlans: SubscriptionPlansQuery.SubscriptionPlans? = null
        while (true) {
            when (reader.selectName(SubscriptionPlansAdapter.fieldNames)) {
                // The adapter is not wrapped in nullable, so an explicit JSON null is rejected
                // while reading.
                0 -> subscriptionPlans = SubscriptionCardAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SubscriptionPlansQuery.Data2(
            subscriptionPlans = subscriptionPlans!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.Data2) {
        writer.name("subscriptionPlans")
        SubscriptionCardAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionPlans)
    }

    private val fieldNames = listOf(
       "subscriptionPlans",
    )

}

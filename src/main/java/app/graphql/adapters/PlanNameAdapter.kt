/*
 * Converts a subscription detail object with two string fields, planName and planNameEn, between
 * JSON and SubscriptionDetail.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetCancelLabelsAndReasonsQuery.SubscriptionDetail

object PlanNameAdapter : Adapter<SubscriptionDetail> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SubscriptionDetail {
        var planName: String? = null
        var planNameEn: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Both fields use the non-null StringAdapter and both are forced with !! below, so
                // the object must carry planName and planNameEn as strings or reading fails.
                0 -> planName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> planNameEn = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubscriptionDetail(
            planName = planName!!,
            planNameEn = planNameEn!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscriptionDetail
    ) {
        with(writer) {
            // Fields are written in FIELD_NAMES order, planName first and then planNameEn.
            name("planName")
            StringAdapter.toJson(writer, customScalarAdapters, value.planName)
            name("planNameEn")
            StringAdapter.toJson(writer, customScalarAdapters, value.planNameEn)
        }
    }

    /**
     * planName is index 0 and planNameEn is index 1 in fromJson's branches.
     */
    private val FIELD_NAMES = listOf("planName", "planNameEn")
}

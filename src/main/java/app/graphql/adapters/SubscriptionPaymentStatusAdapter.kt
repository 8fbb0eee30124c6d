/*
 * Reads and writes the data of CheckSubscriptionPaymentStatusMutation. Its single required field,
 * checkSubscriptionPaymentStatus, is handed to MutationPaymentResponseAdapter2 wrapped by obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CheckSubscriptionPaymentStatusMutation

object SubscriptionPaymentStatusAdapter : Adapter<CheckSubscriptionPaymentStatusMutation.Data> {
    private val RESPONSE_NAMES= listOf("checkSubscriptionPaymentStatus")


    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CheckSubscriptionPaymentStatusMutation.Data {
        var checkSubscriptionPaymentStatus: CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus? =
            null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes the wrapped adapter open and close the nested JSON object around its
                // own fields. Unlike the order in OrderWrapperAdapter2, no nullable() wrapper is
                // applied.
                0 -> checkSubscriptionPaymentStatus =
                    MutationPaymentResponseAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the response data lacks this key, the local stays null and the !! throws a
        // NullPointerException instead of returning partial data.
        return CheckSubscriptionPaymentStatusMutation.Data(
            checkSubscriptionPaymentStatus = checkSubscriptionPaymentStatus!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckSubscriptionPaymentStatusMutation.Data,
    ) {
        writer.name("checkSubscriptionPaymentStatus")
        MutationPaymentResponseAdapter2.obj().toJson(writer, customScalarAdapters,
            value.checkSubscriptionPaymentStatus)
    }

}

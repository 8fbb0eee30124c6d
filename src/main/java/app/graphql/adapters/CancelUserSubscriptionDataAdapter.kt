/*
 * Reads and writes the data root of CancelUserSubscriptionMutation. Its only field,
 * cancelUserSubscription, goes to ErrorsAdapter8 wrapped by obj(), which opens and closes the
 * nested JSON object around it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CancelUserSubscriptionMutation

object CancelUserSubscriptionDataAdapter : Adapter<CancelUserSubscriptionMutation.Data> {
    private val RESPONSE_NAMES = listOf("cancelUserSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelUserSubscriptionMutation.Data {
        var cancelUserSubscription: CancelUserSubscriptionMutation.CancelUserSubscription? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The loop ends when selectName returns no listed index, as it does at the end of
                // the object.
                0 -> cancelUserSubscription = ErrorsAdapter8.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The field is required: if the response lacks it, !! throws instead of building Data.
        return CancelUserSubscriptionMutation.Data(
            cancelUserSubscription = cancelUserSubscription!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelUserSubscriptionMutation.Data) {
        writer.name("cancelUserSubscription")
        ErrorsAdapter8.obj().toJson(writer, customScalarAdapters, value.cancelUserSubscription)
    }
}

package app.graphql.adapters

import app.graphql.CancelUserSubscriptionMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Top-level data for cancelUserSubscription; that field is required.
 */
object CancelUserSubscriptionDataAdapter : Adapter<CancelUserSubscriptionMutation.Data2> {
    private val RESPONSE_NAMES = listOf("cancelUserSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelUserSubscriptionMutation.Data2 {
        var cancelUserSubscription: CancelUserSubscriptionMutation.CancelUserSubscription? = null

        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                0 -> cancelUserSubscription = Adapters.c(ErrorsAdapter8, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent cancelUserSubscription throws NullPointerException at the !!.
        return CancelUserSubscriptionMutation.Data2(
            cancelUserSubscription = cancelUserSubscription!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelUserSubscriptionMutation.Data2) {
        writer.Y("cancelUserSubscription")
        Adapters.c(ErrorsAdapter8, false).toJson(writer, customScalarAdapters, value.cancelUserSubscription)
    }
}

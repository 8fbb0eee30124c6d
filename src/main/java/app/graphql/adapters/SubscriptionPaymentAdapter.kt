/*
 * Converts the Me object of the active subscription payment query between JSON and Kotlin. Its one
 * field, activeSubscriptionPayment, is a nullable object handled by PaymentInfoAdapter2.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment
import app.graphql.ActiveSubscriptionPaymentQuery.Me

object SubscriptionPaymentAdapter : Adapter<Me> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
        var activeSubscriptionPayment: ActiveSubscriptionPayment? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() maps a JSON null to null, and an absent key also leaves the local
                // null. There is no !! here, so a missing value does not stop Me from being built.
                0 -> activeSubscriptionPayment = PaymentInfoAdapter2.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Me(activeSubscriptionPayment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
        with(writer) {
            name("activeSubscriptionPayment")
            // Written as JSON null when activeSubscriptionPayment is null.
            PaymentInfoAdapter2.obj().nullable()
                .toJson(writer, customScalarAdapters, value.activeSubscriptionPayment)
        }
    }

    private val FIELD_NAMES = listOf("activeSubscriptionPayment")
}

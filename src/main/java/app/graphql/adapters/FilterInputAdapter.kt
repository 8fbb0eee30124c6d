/*
 * Writes the variables of CheckSubscriptionPaymentStatusMutation as a single "input" entry whose
 * object comes from CancelOrderInputAdapter2. Reading is not supported.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CheckSubscriptionPaymentStatusMutation
import app.graphql.adapter.CancelOrderInputAdapter2

object FilterInputAdapter : Adapter<CheckSubscriptionPaymentStatusMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckSubscriptionPaymentStatusMutation {
        // These variables are only written out, so any attempt to parse this type throws
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckSubscriptionPaymentStatusMutation) {
        // name() needs an open JSON object, so the caller must begin and end the enclosing object
        // around this call.
        writer.name("input")
        CancelOrderInputAdapter2.obj().toJson(writer, customScalarAdapters, value.input)    }
}

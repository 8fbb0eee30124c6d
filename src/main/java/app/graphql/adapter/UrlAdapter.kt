/*
 * Maps PaymentFlowParam to and from a JSON string for Apollo: reading passes the next string to
 * PaymentFlowParam.fromRawValue, and writing emits the instance's rawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.PaymentFlowParam

object UrlAdapter : Adapter<PaymentFlowParam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFlowParam {
        // The !! throws a NullPointerException if nextString returns null.
        return PaymentFlowParam.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentFlowParam
    ) {
        writer.value(value.rawValue)
    }
}

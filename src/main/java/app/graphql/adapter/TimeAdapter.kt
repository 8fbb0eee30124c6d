/*
 * Maps PaymentMethodParam to and from a JSON string for Apollo: reading passes the next string to
 * PaymentMethodParam.fromRawValue, and writing emits the instance's rawValue.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.PaymentMethodParam

object TimeAdapter : Adapter<PaymentMethodParam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodParam {
        // The !! throws a NullPointerException if nextString returns null.
        return PaymentMethodParam.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentMethodParam
    ) {
        writer.value(value.rawValue)
    }
}

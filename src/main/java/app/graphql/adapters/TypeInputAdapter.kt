/*
 * Writes the type variable of the payment options query as a single name/value pair. It rejects
 * reading by throwing, because variables are only sent.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PaymentOptionsQuery

object TypeInputAdapter: Adapter<PaymentOptionsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentOptionsQuery {
        // Any decode attempt ends here with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentOptionsQuery) {
        writer.name("type")
        // type goes through the non-null StringAdapter, so it is always written as a
        // string.
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

}

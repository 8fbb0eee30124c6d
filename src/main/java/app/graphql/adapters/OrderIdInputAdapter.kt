/*
 * Writes the variables of CallOptionsDetailsQuery, which are a single orderId string under the key
 * "orderId".
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CallOptionsDetailsQuery

object OrderIdInputAdapter : Adapter<CallOptionsDetailsQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CallOptionsDetailsQuery {
        // This type is only serialized; reading it throws for any input.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CallOptionsDetailsQuery,
    ) {
        // StringAdapter writes orderId as a JSON string into an object the caller has already
        // opened.
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
}

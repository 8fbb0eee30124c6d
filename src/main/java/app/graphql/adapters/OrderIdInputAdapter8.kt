/*
 * Writes the orderId variable of GetOrderSupportQuery as a string; reading the operation back is
 * rejected with IllegalStateException.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetOrderSupportQuery

object OrderIdInputAdapter8 : Adapter<GetOrderSupportQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSupportQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSupportQuery) {
        // orderId is written every time, unlike the Optional variable in
        // CurrentPositionInputAdapter, which may be left out.
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
}

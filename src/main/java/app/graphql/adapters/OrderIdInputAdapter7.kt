/*
 * Serializes the orderId of a CourierConnectNumberQuery as its only field; reading this type back
 * is not supported.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierConnectNumberQuery

internal object OrderIdInputAdapter7 : Adapter<CourierConnectNumberQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierConnectNumberQuery {
        // fromJson always throws, so this adapter can only be used for writing.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierConnectNumberQuery) {
        // Only orderId is written, as a required string, with no surrounding object braces.
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
}

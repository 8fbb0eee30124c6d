/*
 * Reads and writes BuyerOrderDetailQuery.M4bOrderDetails, whose one field is an OrderStatus
 * converted by StringEnumAdapter3.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.BuyerOrderDetailQuery
import app.graphql.adapter.StringEnumAdapter3
import app.graphql.input.OrderStatus

object StatusDataAdapter : Adapter<BuyerOrderDetailQuery.M4bOrderDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.M4bOrderDetails {
        var status: OrderStatus? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Because nullable() wraps StringEnumAdapter3, a JSON null gives a null status
                // instead of reaching the enum adapter.
                0 -> status = StringEnumAdapter3.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // status is passed without !!, so an object lacking the key still builds M4bOrderDetails,
        // with a null status.
        return BuyerOrderDetailQuery.M4bOrderDetails(status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.M4bOrderDetails) {
        writer.name("status")
        // A null status is written as a JSON null.
        StringEnumAdapter3.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    private val FIELD_NAMES: List<String> = listOf("status")
}

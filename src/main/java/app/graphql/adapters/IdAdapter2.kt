/*
 * Reads and writes the receiver of BuyerOrderDetailQuery, which holds only a required string id.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery
import java.io.IOException

object IdAdapter2 : Adapter<BuyerOrderDetailQuery.Receiver> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Receiver {
        // A response without "id", or with a null id, reaches the !! in the return and throws
        // NullPointerException.
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return BuyerOrderDetailQuery.Receiver(
                        id = id!!)
                }
            }
        }
    }

    /**
     * toJson writes only the key and its value; the surrounding braces come from the caller, as
     * with the obj() wrappers used elsewhere in these adapters.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Receiver) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}

/*
 * Maps the reorder availability object of BuyerOrderDetailQuery to ReorderAvailability and back.
 * fromJson collects up to three fields in any order through selectName and then builds the result,
 * while toJson writes them back in FIELD_NAMES order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object IconAvailabilityAdapter : Adapter<BuyerOrderDetailQuery.ReorderAvailability> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.ReorderAvailability {
        var iconUrl: String? = null
        var isAvailable: Boolean? = null
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // iconUrl is the only optional field: a JSON null and an absent key both leave it
                // null.
                0 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // isAvailable and message are required; if either key never appeared, its !! throws
        // NullPointerException and the parse of the whole response fails.
        return BuyerOrderDetailQuery.ReorderAvailability(iconUrl, isAvailable!!, message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.ReorderAvailability) {
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("isAvailable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    /**
     * Positions in this list are the when branches in fromJson, so reordering or inserting names
     * means renumbering those branches to match.
     */
    private val FIELD_NAMES: List<String> = listOf("iconUrl", "isAvailable", "message")
}

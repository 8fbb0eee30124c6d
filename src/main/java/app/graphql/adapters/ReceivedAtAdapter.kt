/*
 * Reads and writes BuyerOrderDetailQuery.SelectedOffer, whose single field receivedAt is kept as a
 * nullable string exactly as it appears in the JSON; no date parsing happens here.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object ReceivedAtAdapter : Adapter<BuyerOrderDetailQuery.SelectedOffer> {
    private val `fieldNames` = listOf("receivedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.BuyerOrderDetailQuery.SelectedOffer {
        var receivedAt: String? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                // The loop does not stop after this branch; only a selectName result other than 0
                // ends it, so a repeated receivedAt key would overwrite the earlier value.
                0 -> receivedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key gives SelectedOffer(null).
        return app.graphql.BuyerOrderDetailQuery.SelectedOffer(receivedAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.BuyerOrderDetailQuery.SelectedOffer) {
        writer.name("receivedAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.receivedAt)
    }
}

/*
 * Reads and writes the rating object of the buyer order detail query, which holds two optional
 * nested objects: the courier's received ratings and the store's received ratings. Each nested
 * object goes through its own adapter wrapped in obj() and nullable(), so JSON null or a missing
 * key leaves that property null. toJson writes both keys in FIELD_NAMES order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery

object RatingsAdapter2 : Adapter<BuyerOrderDetailQuery.Rating> {
    private val FIELD_NAMES = listOf("courierReceivedRatings", "storeReceivedRatings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Rating {
        var courierReceivedRatings: BuyerOrderDetailQuery.CourierReceivedRatings? = null
        var storeReceivedRatings: BuyerOrderDetailQuery.StoreReceivedRatings? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> courierReceivedRatings = CountsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Store ratings are parsed by PartyCountsAdapter; toJson uses the same adapter so the
                // shape matches both ways.
                1 -> storeReceivedRatings = PartyCountsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so an empty object {} parses to a Rating with both properties null.
        return BuyerOrderDetailQuery.Rating(
            courierReceivedRatings = courierReceivedRatings,
            storeReceivedRatings = storeReceivedRatings,
        )
    }

    /**
     * Both keys are always written, with a null value written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Rating) {
        writer.name("courierReceivedRatings")
        CountsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courierReceivedRatings)

        writer.name("storeReceivedRatings")
        PartyCountsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.storeReceivedRatings)
    }
}

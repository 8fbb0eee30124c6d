package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery
import java.io.IOException

/**
 * Maps a Labels object with an optional order, optional waitingForOffers and a required
 * offersList.
 */
object OrderOffersAdapter : Adapter<BuyerOrderDetailQuery.Labels> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Labels {
        var order: BuyerOrderDetailQuery.Order? = null
        var waitingForOffers: BuyerOrderDetailQuery.WaitingForOffers? = null
        var offersList: BuyerOrderDetailQuery.OffersList? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each field is stored when it is met, so the JSON keys may come in any order.
                0 -> {
                    // object
                    order = EntryRecord.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // object
                    waitingForOffers = AssignmentScreenDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // object
                    offersList = OfferAdapter2.obj().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // offersList must have been read by now. If it is missing or null, the !!
                    // throws.
                    return BuyerOrderDetailQuery.Labels(
                        order = order,
                        waitingForOffers = waitingForOffers,
                        offersList = offersList!!)
                }
            }
        }
    }

    /**
     * Writes all three keys in RESPONSE_NAMES order and keeps null values for the optional
     * objects.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Labels) {
        writer.name("order")
        // object
        EntryRecord.obj().nullable().toJson(writer, customScalarAdapters, value.order)
        writer.name("waitingForOffers")
        // object
        AssignmentScreenDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.waitingForOffers)
        writer.name("offersList")
        // object
        OfferAdapter2.obj().toJson(writer, customScalarAdapters, value.offersList)
    }

    private val RESPONSE_NAMES = listOf("order", "waitingForOffers", "offersList")
}

package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * Maps a Labels object with an optional order, optional waitingForOffers and a required
 * offersList.
 */
object OrderOffersAdapter : Adapter<BuyerOrderDetailQuery.Labels> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Labels {
        var order: BuyerOrderDetailQuery.Order2? = null
        var waitingForOffers: BuyerOrderDetailQuery.WaitingForOffers2? = null
        var offersList: BuyerOrderDetailQuery.OffersList? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each field is stored when it is met, so the JSON keys may come in any order.
                0 -> {
                    // object
                    order = Adapters.nullable(Adapters.obj(Order2Adapter)).fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // object
                    waitingForOffers = Adapters.nullable(Adapters.obj(WaitingForOffersAdapter)).fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // object
                    offersList = Adapters.obj(OffersListAdapter).fromJson(reader, customScalarAdapters)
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
        Adapters.nullable(Adapters.obj(Order2Adapter)).toJson(writer, customScalarAdapters, value.order)
        writer.name("waitingForOffers")
        // object
        Adapters.nullable(Adapters.obj(WaitingForOffersAdapter)).toJson(writer, customScalarAdapters, value.waitingForOffers)
        writer.name("offersList")
        // object
        Adapters.obj(OffersListAdapter).toJson(writer, customScalarAdapters, value.offersList)
    }

    private val RESPONSE_NAMES = listOf("order", "waitingForOffers", "offersList")
}

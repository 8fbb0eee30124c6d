package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes the coordinates and user id of the nearest courier. None of the three fields is
 * asserted, so missing keys leave them null.
 */
object LocationAdapter6 : Adapter3<BuyerOrderDetailQuery.NearestCourier> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude", "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.NearestCourier {
        var latitude: Double? = null
        var longitude: Double? = null
        var userId: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = Adapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                // userId goes through the integer adapter, so it is read as an Int rather than a
                // Double like the coordinates.
                2 -> userId = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BuyerOrderDetailQuery.NearestCourier(
            latitude = latitude,
            longitude = longitude,
            userId = userId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BuyerOrderDetailQuery.NearestCourier
    ) {
        // Fields are written in the same order as RESPONSE_NAMES, keeping the output shape aligned
        // with what fromJson reads.
        writer.name("latitude")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
        writer.name("userId")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
}

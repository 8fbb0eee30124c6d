package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

/**
 * Reads and writes the coordinates and user id of the nearest courier. None of the three fields is
 * asserted, so missing keys leave them null.
 */
object LocationAdapter6 : Adapter<BuyerOrderDetailQuery.NearestCourier> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude", "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.NearestCourier {
        var latitude: Double? = null
        var longitude: Double? = null
        var userId: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // userId goes through the integer adapter, so it is read as an Int rather than a
                // Double like the coordinates.
                2 -> userId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
        writer.name("userId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
}

package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

/**
 * Maps a coordinate pair with the JSON keys "lat" and "long". Either key may be null or absent.
 */
object LatLngAdapter2 : Adapter<BuyerOrderDetailQuery.Location1> {
    private val RESPONSE_NAMES = listOf("lat", "long")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Location1 {
        var lat: Double? = null
        var long: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // The value under the JSON key "long" is stored into the local called long.
                1 -> long = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BuyerOrderDetailQuery.Location1(
                lat,
                long)
    }

    /**
     * On write, the longitude property goes back out under the key "long", so the round trip keeps
     * the response's key names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Location1) {
        writer.name("lat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("long")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.long)    }
}

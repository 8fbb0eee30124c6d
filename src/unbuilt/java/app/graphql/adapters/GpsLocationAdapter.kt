package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

/**
 * Reads and writes a DropoffLocation; the index returned for a field name is its position in
 * RESPONSE_NAMES, so this list and the when branches must stay in the same order.
 */
object GpsLocationAdapter : Adapter<BuyerOrderDetailQuery.DropoffLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.DropoffLocation {
        var gpsAccuracy: Int? = null
        var lat: Double? = null
        var long: Double? = null
        var url: String? = null

        // Each index matches a position in RESPONSE_NAMES; any other result ends the object
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> gpsAccuracy = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> long = DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field is required; if the response omitted any of the four, the matching !! throws
        // a NullPointerException instead of building a partial location.
        return BuyerOrderDetailQuery.DropoffLocation(
            gpsAccuracy = gpsAccuracy!!,
            lat = lat!!,
            long = long!!,
            url = url!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.DropoffLocation) {
        writer.name("gpsAccuracy")
        IntAdapter.toJson(writer, customScalarAdapters, value.gpsAccuracy)
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        // The wire name stays "long" while the model property is longitude, so renaming either
        // side breaks the round trip.
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.long)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("gpsAccuracy", "lat", "long", "url")
}

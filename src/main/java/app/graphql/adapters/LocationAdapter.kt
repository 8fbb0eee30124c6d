/*
 * Reads and writes a PickupLocation as a JSON object of two required doubles. The JSON key for the
 * second coordinate is "long" while the property is longitude, so both methods translate that
 * name.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery.PickupLocation

object LocationAdapter : Adapter<PickupLocation> {
    /**
     * "long" is matched at index 1 and stored in longitude.
     */
    private val FIELD_NAMES = listOf("lat", "long")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupLocation {
        var lat: Double? = null
        var longitude: Double? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A location missing either coordinate throws on !! rather than defaulting to 0.0.
        return PickupLocation(
            lat = lat!!,
            longitude = longitude!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupLocation) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

        // The value is written back under "long", not "longitude", so fromJson can read its own
        // output.
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
}

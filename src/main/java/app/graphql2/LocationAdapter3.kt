/*
 * Converts a dropoff location between a JSON object with double fields "lat" and "long" and
 * StackedItems.DropoffLocation; DropoffLocationAdapter uses it for its nested dropoffLocation
 * object.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object LocationAdapter3 : Adapter<StackedItems.DropoffLocation> {
    private val RESPONSE_NAMES = listOf("lat", "long")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StackedItems.DropoffLocation {
        var lat: Double? = null
        // The JSON key "long" is read into this local, and toJson writes the property long back
        // under the same key.
        var lng: Double? = null
        while (true) {
            // For {"long": 2.0, "lat": 1.5} the loop sets lng to 2.0, then lat to 1.5, and builds
            // DropoffLocation(1.5, 2.0); a missing key throws at its !!.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> lng = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> return StackedItems.DropoffLocation(lat!!, lng!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StackedItems.DropoffLocation) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }
}

/*
 * Converts a pickup location between the JSON keys lat and long and the required double properties
 * latitude and longitude of CaltaVanDetailsQuery.PickupLocation.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object LocationAdapter8 : Adapter<CaltaVanDetailsQuery.PickupLocation> {
    /**
     * The JSON uses the short keys lat and long while the Kotlin properties are latitude and
     * longitude. Renaming either side must keep this mapping intact in both fromJson and toJson.
     */
    private val RESPONSE_KEYS = listOf("lat", "long")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.PickupLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        // If either coordinate never arrives, the !! in the closing branch throws, so a location
        // is never built with a default coordinate.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> return CaltaVanDetailsQuery.PickupLocation(latitude!!, longitude!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.PickupLocation) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
}

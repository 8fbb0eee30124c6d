/*
 * Converts CaltaVanDetailsQuery.DropoffLocation between JSON and Kotlin, mapping the JSON keys lat
 * and long to the latitude and longitude properties; both are required numbers read and written
 * with DoubleAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object DropoffLocationAdapter2 : Adapter<CaltaVanDetailsQuery.DropoffLocation> {
    /**
     * The JSON key is long, not longitude, so index 1 here feeds the longitude property; toJson
     * writes the same literal names.
     */
    private val RESPONSE_NAMES = listOf("lat", "long")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.DropoffLocation {
        var latitude: Double? = null
        var longitude: Double? = null

        objectLoop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@objectLoop
            }
        }
        // If either coordinate is absent the !! throws, so a location is never built with only one
        // coordinate.
        return CaltaVanDetailsQuery.DropoffLocation(
            latitude = latitude!!,
            longitude = longitude!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.DropoffLocation) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
}

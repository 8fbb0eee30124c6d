package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

/**
 * Reads the wire keys "lat" and "long" into the latitude and longitude properties.
 */
object LatLngAdapter : Adapter<ViewCourierAssignmentMutation.DropoffLocation> {
    /**
     * Order matters: selectName index 0 maps to latitude and index 1 to longitude.
     */
    private val FIELD_NAMES = listOf("lat", "long")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ViewCourierAssignmentMutation.DropoffLocation {
        var latitude: Double? = null
        var longitude: Double? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both coordinates are required; either key missing throws NullPointerException here.
        return ViewCourierAssignmentMutation.DropoffLocation(
            lat = latitude!!,
            long = longitude!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ViewCourierAssignmentMutation.DropoffLocation,
    ) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

        // The key written is "long", not "lng", so output reads back through fromJson.
        writer.name("long")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }
}

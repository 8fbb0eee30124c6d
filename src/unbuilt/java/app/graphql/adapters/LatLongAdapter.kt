package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

/**
 * Maps the JSON keys lat and long onto latitude and longitude.
 */
object LatLongAdapter : Adapter<ViewCourierAssignmentMutation.Location> {
    /**
     * Order matters: index 0 sets latitude and index 1 sets longitude below.
     */
    private val `fieldNames` = listOf("lat", "long")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.ViewCourierAssignmentMutation.Location {
        var latitude: Double? = null
        var longitude: Double? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both coordinates may be null, so a location with no position still parses.
        return app.graphql.ViewCourierAssignmentMutation.Location(latitude, longitude)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.ViewCourierAssignmentMutation.Location) {
        writer.name("lat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("long")
        // Written under the short key long, matching what fromJson reads back.
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }
}

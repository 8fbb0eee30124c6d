package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CoordinatesAdapter4 : Adapter<BundledAssignmentsAPIModel.Location> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsAPIModel.Location {
        var latitude: Double? = null
        var longitude: Double? = null

        // Field order in the response does not matter; the loop ends at the first name not in
        // RESPONSE_NAMES.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = NullableDoubleAdapter.fromJson(reader,customScalarAdapters)
                1 -> longitude = NullableDoubleAdapter.fromJson(reader,customScalarAdapters)
                else -> break@loop
            }
        }
// A missing lat or long stays null rather than failing.
return BundledAssignmentsAPIModel.Location(latitude,longitude)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsAPIModel.Location) {
        // Write the latitude and longitude properties
        writer.name("lat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        // The key is "long", not "longitude", to match RESPONSE_NAMES so that fromJson reads back
        // what is written here.
        writer.name("long")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.long)
    }

    /**
     * Index order must match the when branches in fromJson: 0 is lat, 1 is long.
     */
    private val RESPONSE_NAMES = listOf("lat","long")
}

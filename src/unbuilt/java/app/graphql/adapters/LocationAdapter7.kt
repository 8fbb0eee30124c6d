package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation.PickupLocation

/**
 * The JSON keys are lat and long, while the Kotlin properties are latitude and longitude.
 */
object LocationAdapter7 : Adapter<PickupLocation> {
  private val RESPONSE_NAMES = listOf("lat", "long")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupLocation {
    var latitude: Double? = null
    var longitude: Double? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 of RESPONSE_NAMES, lat, goes into latitude.
        0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // Both coordinates are required; a missing one throws here.
    return PickupLocation(
      lat = latitude!!,
      long = longitude!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupLocation) {
    // Writes under the short JSON names, so output matches what fromJson reads.
    writer.name("lat")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
    writer.name("long")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.long)
  }
}

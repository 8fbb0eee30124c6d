/*
 * Converts a drop-off location between JSON and a pair of doubles, mapping the JSON keys lat and
 * long onto the Kotlin fields latitude and longitude.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetDropOffLocationQuery

object LocationAdapter3 : Adapter<GetDropOffLocationQuery.DropoffLocation> {
  private val FIELD_NAMES: List<String> = listOf("lat", "long")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetDropOffLocationQuery.DropoffLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Example: {"lat":24.7,"long":46.7} sets latitude to 24.7 through index 0 and longitude to
        // 46.7 through index 1.
        0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both coordinates are required; if either is missing, !! throws NullPointerException.
    return GetDropOffLocationQuery.DropoffLocation(latitude!!, longitude!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDropOffLocationQuery.DropoffLocation,
  ) {
    // The JSON key stays "long" even though the Kotlin field is longitude, so any rename must keep
    // it matching FIELD_NAMES.
    writer.name("lat")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("long")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
  }
}

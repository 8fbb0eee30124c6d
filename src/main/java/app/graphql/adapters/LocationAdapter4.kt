/*
 * Converts a GeoLocation between JSON and Kotlin, where the JSON keys lat and long map to the
 * latitude and longitude properties. Both coordinates are nullable, so a response missing either
 * one still yields a GeoLocation with null there.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.GeoLocation

public object LocationAdapter4 : Adapter<GeoLocation> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "lat",
    "long",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GeoLocation {
    // The local names differ from the JSON keys, so a rename must keep RESPONSE_NAMES and the
    // writer.name calls on lat and long.
    var latitude: Double? = null
    var longitude: Double? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GeoLocation(
      latitude = latitude,
      longitude = longitude,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GeoLocation,
  ) {
    // Each coordinate is written even when null, so a null latitude appears as "lat": null instead
    // of being left out.
    writer.name("lat")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("long")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
  }
}

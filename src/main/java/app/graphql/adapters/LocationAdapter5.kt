/*
 * Converts the latitude and longitude of DispatcherOrderDetailsQuery.Location, both nullable
 * doubles, between JSON and the model. Keys are matched by their position in RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object LocationAdapter5 : Adapter<DispatcherOrderDetailsQuery.Location> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DispatcherOrderDetailsQuery.Location {
    var lat: Double? = null
    var `long`: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // "long" returns index 1. A missing coordinate stays null rather than throwing, so a
        // Location may carry only one of the two values.
        1 -> `long` = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DispatcherOrderDetailsQuery.Location(
      lat = lat,
      long = `long`
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DispatcherOrderDetailsQuery.Location
  ) {
    // Both keys are written even when their value is null; NullableDoubleAdapter then emits a JSON
    // null.
    writer.name("lat")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
    writer.name("long")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.long)
  }

  private val RESPONSE_NAMES: List<String> = listOf("lat", "long")
}

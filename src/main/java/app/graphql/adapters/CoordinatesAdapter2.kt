/*
 * Maps a dropoff location for DispatcherOrderDetailsQuery between JSON and the model, with both
 * coordinates as required doubles. The JSON key long is stored in the model's longitude property
 * and written back under long, so the two names must change together.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object CoordinatesAdapter2 : Adapter<DispatcherOrderDetailsQuery.DropoffLocation> {
    private val RESPONSE_KEYS = listOf("lat", "long")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DispatcherOrderDetailsQuery.DropoffLocation {
      var lat: Double? = null
      var long: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> long = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing lat or long leaves its local null and the !! throws NullPointerException; a
      // coordinate of 0.0 is kept as a valid value.
      return DispatcherOrderDetailsQuery.DropoffLocation(
        lat = lat!!,
        longitude = long!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DispatcherOrderDetailsQuery.DropoffLocation
    ) {
      writer.name("lat")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("long")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

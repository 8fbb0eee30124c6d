/*
 * Converts the pickup location of the buyer order detail query between JSON and PickupLocation.
 * All four fields are required: an integer GPS accuracy, a latitude, a longitude and a url string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object LocationAdapter2 : Adapter<BuyerOrderDetailQuery.PickupLocation> {
  private val FIELD_NAMES: List<String> = listOf("gpsAccuracy", "lat", "long", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.PickupLocation {
    var gpsAccuracy: Int? = null
    var lat: Double? = null
    var `long`: Double? = null
    var url: String? = null
    // Any result from selectName other than 0 to 3 ends the loop.
    loop@while (true) {
      when (reader.selectName(LocationAdapter2.FIELD_NAMES)) {
        0 -> gpsAccuracy = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> `long` = DoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Every field is forced with !!. An object missing any of the four keys, for example one with
    // lat and long but no url, throws a NullPointerException instead of returning a partial
    // location.
    return BuyerOrderDetailQuery.PickupLocation(
        gpsAccuracy = gpsAccuracy!!,
        lat = lat!!,
        long = `long`!!,
        url = url!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BuyerOrderDetailQuery.PickupLocation,
  ) {
    // All four keys are always written, in FIELD_NAMES order, with non-null adapters.
    writer.name("gpsAccuracy")
    IntAdapter.toJson(writer, customScalarAdapters, value.gpsAccuracy)

    writer.name("lat")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

    writer.name("long")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.long)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}

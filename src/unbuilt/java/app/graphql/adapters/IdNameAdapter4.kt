package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery

/**
 * Summary with optional id and name.
 */
object IdNameAdapter4 : Adapter<HomeScreenQuery.ServiceType2> {
  private val RESPONSE_KEYS = listOf("id", "name")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeScreenQuery.ServiceType2 {
    var id: String? = null
    var name: String? = null
    // Repeated keys overwrite earlier values, since each branch reassigns.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing keys produce null fields rather than an error.
    return HomeScreenQuery.ServiceType2(
      id = id,
      name = name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeScreenQuery.ServiceType2
  ) {
    // Write order matches RESPONSE_KEYS for a stable round trip.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}

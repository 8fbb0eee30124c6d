package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery.ServiceType4

/**
 * Reads and writes a ServiceType4. Both fields are nullable, so any subset of keys, even none,
 * still builds a value.
 */
object IdNameAdapter6 : Adapter<ServiceType4> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ServiceType4 {
    var id: String? = null
    var name: String? = null
    while (true) {
      // If a key is absent, its field stays null. If a key repeats, the last value read wins.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return ServiceType4(
          id = id,
          name = name
        )
      }
    }
  }

  /**
   * Both keys are always written, with null values written as JSON null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServiceType4
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}

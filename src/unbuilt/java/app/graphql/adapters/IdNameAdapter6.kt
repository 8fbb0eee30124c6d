package app.graphql.adapters

import app.graphql.HomeScreenQuery.ServiceTypeBrief
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes a ServiceTypeBrief. Both fields are nullable, so any subset of keys, even none,
 * still builds a value.
 */
object IdNameAdapter6 : Adapter<ServiceTypeBrief> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ServiceTypeBrief {
    var id: String? = null
    var name: String? = null
    while (true) {
      // If a key is absent, its field stays null. If a key repeats, the last value read wins.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return ServiceTypeBrief(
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
    `value`: ServiceTypeBrief
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}

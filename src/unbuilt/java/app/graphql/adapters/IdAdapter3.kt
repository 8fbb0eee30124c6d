package app.graphql.adapters

import app.graphql.HomeScreenQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

/**
 * Holds only the service type id, a required string.
 */
object IdAdapter3 : Adapter<HomeScreenQuery.ServiceTypeId> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeScreenQuery.ServiceTypeId {
    var _id: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is read as a plain string.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without id throws NullPointerException.
    return HomeScreenQuery.ServiceTypeId(
      id = _id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeScreenQuery.ServiceTypeId
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

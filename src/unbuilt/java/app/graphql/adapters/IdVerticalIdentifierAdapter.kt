package app.graphql.adapters

import app.graphql.HomeScreenQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for ServiceTypeVertical, where id is required and verticalIdentifier may be null.
 */
object IdVerticalIdentifierAdapter : Adapter<HomeScreenQuery.ServiceTypeVertical> {
  private val RESPONSE_NAMES = listOf("id", "verticalIdentifier")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.ServiceTypeVertical {
    var _id: String? = null
    var _verticalIdentifier: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Uses the nullable adapter, so an explicit JSON null is kept as null.
        1 -> _verticalIdentifier = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is forced non-null. A missing verticalIdentifier is stored as null.
    return HomeScreenQuery.ServiceTypeVertical(
      id = _id!!,
      verticalIdentifier = _verticalIdentifier
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.ServiceTypeVertical) {
    writer.Y("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.Y("verticalIdentifier")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.verticalIdentifier)
  }
}

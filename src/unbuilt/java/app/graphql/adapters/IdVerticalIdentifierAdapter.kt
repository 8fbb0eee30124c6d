package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery

/**
 * Adapter for ServiceTypeVertical, where id is required and verticalIdentifier may be null.
 */
object IdVerticalIdentifierAdapter : Adapter<HomeScreenQuery.ServiceType1> {
  private val RESPONSE_NAMES = listOf("id", "verticalIdentifier")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.ServiceType1 {
    var _id: String? = null
    var _verticalIdentifier: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Uses the nullable adapter, so an explicit JSON null is kept as null.
        1 -> _verticalIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is forced non-null. A missing verticalIdentifier is stored as null.
    return HomeScreenQuery.ServiceType1(
      id = _id!!,
      verticalIdentifier = _verticalIdentifier
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.ServiceType1) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("verticalIdentifier")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.verticalIdentifier)
  }
}

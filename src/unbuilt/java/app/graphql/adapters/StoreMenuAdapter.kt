package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery.AnalyticsData1
import app.graphql.HomeScreenQuery.Shop3

object StoreMenuAdapter : Adapter<Shop3> {
  private val RESPONSE_NAMES = listOf("id", "menuType", "storeType", "analyticsData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Shop3 {
    var _id: String? = null
    var _menuType: String? = null
    var _storeType: String? = null
    var _analyticsData: AnalyticsData1? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // menuType and storeType may be null, so they use the nullable adapter and are not
        // asserted below.
        1 -> _menuType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _storeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _analyticsData = ServiceTypeAdapter2.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only id and analyticsData are forced non-null; a response with JSON null or a missing key
    // for either throws, while the two nullable fields stay null when absent.
    return Shop3(
      id = _id!!,
      menuType = _menuType,
      storeType = _storeType,
      analyticsData = _analyticsData!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Shop3,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("menuType")
    // Nullable fields are still written, as JSON null, so the key is always present in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
    writer.name("storeType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
    writer.name("analyticsData")
    ServiceTypeAdapter2.obj().toJson(writer, customScalarAdapters,
        value.analyticsData)
  }
}

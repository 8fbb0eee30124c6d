package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ServiceTypeDetailQuery.Data2
import app.graphql.ServiceTypeDetailQuery.ServiceType2

object ServiceTypeAdapter : Adapter<Data2> {
  private val RESPONSE_NAMES: List<String> = listOf("serviceType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
    var serviceType: ServiceType2? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // serviceType is nullable, so an absent or null value yields Data2 with a null serviceType
      // instead of throwing.
      serviceType =
          ShopCategoryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as
          ServiceType2?
    }

    return Data2(
      serviceType = serviceType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data2
  ) {
    writer.name("serviceType")
    // The true flag must match the one used in fromJson so both directions handle the nested
    // object the same way.
    ShopCategoryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.serviceType)
  }
}

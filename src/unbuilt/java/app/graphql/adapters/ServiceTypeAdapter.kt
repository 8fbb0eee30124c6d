package app.graphql.adapters

import app.graphql.ServiceTypeDetailQuery.Data
import app.graphql.ServiceTypeDetailQuery.ServiceType
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object ServiceTypeAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("serviceType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var serviceType: ServiceType? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // serviceType is nullable, so an absent or null value yields Data with a null serviceType
      // instead of throwing.
      serviceType =
          Adapters.nullable(Adapters.obj(ShopCategoryAdapter, true)).fromJson(reader, customScalarAdapters) as
          ServiceType?
    }

    return Data(
      serviceType = serviceType
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("serviceType")
    // The true flag must match the one used in fromJson so both directions handle the nested
    // object the same way.
    Adapters.nullable(Adapters.obj(ShopCategoryAdapter, true)).toJson(writer, customScalarAdapters,
        value.serviceType)
  }
}

/*
 * Parses and writes the data root of ServiceTypeDetailQuery, whose one field serviceType may be
 * null. The nested object is handled by ShopCategoryAdapter through the buffered obj(true)
 * wrapper.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ServiceTypeDetailQuery.Data
import app.graphql.ServiceTypeDetailQuery.ServiceType

object ServiceTypeAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("serviceType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var serviceType: ServiceType? = null
    // serviceType stays null both when the key is missing and when its value is JSON null, because
    // nullable() accepts the null and no !! is applied below.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      serviceType =
          ShopCategoryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as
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
    ShopCategoryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.serviceType)
  }
}

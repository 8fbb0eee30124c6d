package app.graphql.adapters

import app.graphql.ServiceTypeDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for ServiceType. Only image is optional; id, name and nameEn are required.
 */
object IdImageNameAdapter : Adapter<ServiceTypeDetailQuery.ServiceType> {
  private val RESPONSE_NAMES = listOf("id", "image", "name", "nameEn")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceTypeDetailQuery.ServiceType {
    var _id: String? = null
    var _image: String? = null
    var _name: String? = null
    var _nameEn: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null for image is accepted and kept as null.
        1 -> _image = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _nameEn = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, name or nameEn throws a NullPointerException. A missing image is stored as
    // null.
    return ServiceTypeDetailQuery.ServiceType(
      id = _id!!,
      image = _image,
      name = _name!!,
      nameEn = _nameEn!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceTypeDetailQuery.ServiceType) {
    writer.Y("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.Y("image")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.Y("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.Y("nameEn")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
  }
}

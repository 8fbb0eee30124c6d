/*
 * Converts a ShopCategory object from the service-type detail response to and from JSON. fromJson
 * gathers the four fields by their index in RESPONSE_NAMES, and toJson writes them back as id,
 * image, name, nameEn. image is the only nullable field and goes through NullableStringAdapter.
 * The other three go through StringAdapter and must be present.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ServiceTypeDetailQuery

object IdImageNameAdapter : Adapter<ServiceTypeDetailQuery.ShopCategory> {
  private val RESPONSE_NAMES = listOf("id", "image", "name", "nameEn")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceTypeDetailQuery.ShopCategory {
    var _id: String? = null
    var _image: String? = null
    var _name: String? = null
    var _nameEn: String? = null
    // Reading stops once selectName returns no listed index. Until then each match reassigns its
    // local, so the last duplicate key wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _nameEn = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"id":"7","name":"A","nameEn":"A"} builds a category with image = null, whereas
    // dropping nameEn makes its !! throw.
    return ServiceTypeDetailQuery.ShopCategory(
      id = _id!!,
      image = _image,
      name = _name!!,
      nameEn = _nameEn!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceTypeDetailQuery.ShopCategory) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("nameEn")
    StringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
  }
}

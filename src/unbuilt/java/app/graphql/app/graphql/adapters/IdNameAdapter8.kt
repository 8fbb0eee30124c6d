package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.HomeScreenQuery
import json.JsonReader
import json.JsonWriter

/**
 * All three Category strings are required; nameEn is read separately from name.
 */
object IdNameAdapter8 : Adapter3<HomeScreenQuery.Category> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): HomeScreenQuery.Category {
    var _id: String? = null
    var _name: String? = null
    var _nameEn: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _nameEn = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any missing key among id, name and nameEn throws here.
    return HomeScreenQuery.Category(
      id = _id!!,
      name = _name!!,
      nameEn = _nameEn!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeScreenQuery.Category
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("nameEn")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
  }

  /**
   * Index order must match the branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "nameEn"
  )
}

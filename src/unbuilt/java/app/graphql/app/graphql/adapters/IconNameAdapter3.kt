package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.HomeScreenQuery
import json.JsonReader
import json.JsonWriter

/**
 * Both icon and name are required strings.
 */
object IconNameAdapter3 : Adapter3<HomeScreenQuery.Subscription2> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): HomeScreenQuery.Subscription2 {
    var _icon: String? = null
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _icon = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws if either key was missing from the response.
    return HomeScreenQuery.Subscription2(
      icon = _icon!!,
      name = _name!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomeScreenQuery.Subscription2
  ) {
    writer.name("icon")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.icon)

    writer.name("name")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  /**
   * Index 0 is icon and 1 is name, matching fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "icon",
    "name"
  )
}

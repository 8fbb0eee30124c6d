package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import com.prilaria.GetUserDetailsQuery
import json.JsonReader
import json.JsonWriter

/**
 * Courier carries one required settings object read by NodesAdapter2.
 */
object SettingsAdapter : Adapter3<GetUserDetailsQuery.Courier> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetUserDetailsQuery.Courier {
    var _settings: GetUserDetailsQuery.Settings2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _settings = Adapters.notNull(NodesAdapter2).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without settings throws NullPointerException.
    return GetUserDetailsQuery.Courier(
      settings = _settings!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUserDetailsQuery.Courier
  ) {
    writer.name("settings")
    Adapters.notNull(NodesAdapter2).toJson(writer, customScalarAdapters, value.settings)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "settings"
  )
}

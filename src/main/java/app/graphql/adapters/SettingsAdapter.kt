/*
 * Converts GetUserDetailsQuery.Courier to and from JSON by handing its only key, settings, to
 * NodesAdapter2 wrapped in obj(), which gives a Settings2 model. fromJson reads until selectName
 * stops matching and then requires settings. toJson writes the key and its nested object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.prilaria.GetUserDetailsQuery

/**
 * Courier carries one required settings object read by NodesAdapter2.
 */
object SettingsAdapter : Adapter<GetUserDetailsQuery.Courier> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetUserDetailsQuery.Courier {
    var _settings: GetUserDetailsQuery.Settings2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() wrapper here, so a JSON null for settings is not turned into a
        // null Settings2.
        0 -> _settings = NodesAdapter2.obj().fromJson(reader, customScalarAdapters)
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
    // settings is non-null in the model, so it is written without a nullable() wrapper.
    NodesAdapter2.obj().toJson(writer, customScalarAdapters, value.settings)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "settings"
  )
}

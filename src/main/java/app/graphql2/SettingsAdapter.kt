/*
 * Converts between a JSON object with a single required "settings" key and
 * UpdateNotificationStatusAPIModel.Courier, delegating the nested Settings object to
 * IdentifierValueNodesAdapter.
 */
package app.graphql2





import app.graphql2.UpdateNotificationStatusAPIModel.Courier
import app.graphql2.UpdateNotificationStatusAPIModel.Settings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
public object SettingsAdapter: Adapter<Courier> {
  /**
   * "settings" sits at index 0, matching the only when branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf("settings")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Courier {
    var settings: Settings? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without nullable() reads the nested object into Settings.
        0 -> settings = IdentifierValueNodesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "settings" is missing, settings!! throws NullPointerException, so a Courier is never
    // built without Settings.
    return Courier(
      settings = settings!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Courier,
  ) {
    writer.name("settings")
    IdentifierValueNodesAdapter.obj().toJson(writer, customScalarAdapters, value.settings)
  }
}

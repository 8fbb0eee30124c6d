/*
 * Converts a JSON object into DisconnectedScreen and back, where button may be null and
 * description, iconUrl and title are required. fromJson gathers the fields in any order from an
 * already-open object. toJson emits all four in list order and writes a JSON null for a missing
 * button.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery.DisconnectedScreen
import java.io.IOException

public object CallToActionAdapter : Adapter<DisconnectedScreen> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): DisconnectedScreen {
    var button: String? = null
    var description: String? = null
    var iconUrl: String? = null
    var title: String? = null
    while (true) {
      // Branch indices follow the order of responseFields: 0 is button, 1 is description, 2 is
      // iconUrl and 3 is title. Other results end the loop.
      when (reader.selectName(responseFields)) {
        // Only button uses the nullable adapter, so a JSON null is accepted here and kept as null.
        0 -> button = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // button passes through unchecked, while a missing description, iconUrl or title throws a
    // NullPointerException at its !!.
    return DisconnectedScreen(
      button = button,
      description = description!!,
      iconUrl = iconUrl!!,
      title = title!!
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisconnectedScreen
  ) {
    writer.name("button")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.button)

    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("iconUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  private val responseFields: List<String> = listOf(
      "button",
      "description",
      "iconUrl",
      "title",
  )
}

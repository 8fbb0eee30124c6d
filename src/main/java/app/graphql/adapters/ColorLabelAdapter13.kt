/*
 * Maps a ManageSubscriptionQuery.Note to and from JSON. fromJson matches each incoming name
 * against RESPONSE_NAMES to fill color and label, and toJson writes both back. Neither method
 * opens or closes the object, so the caller must already be inside one.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery

object ColorLabelAdapter13 : Adapter<ManageSubscriptionQuery.Note> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ManageSubscriptionQuery.Note {
    var _color: String? = null
    var _label: String? = null
    while (true) {
      // Indices follow the order of RESPONSE_NAMES. Any other result, such as reaching the end of
      // the object, leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If color or label never appeared, its local is still null and !! throws here.
    return ManageSubscriptionQuery.Note(
      color = _color!!,
      label = _label!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManageSubscriptionQuery.Note
  ) {
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)

    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "color",
    "label"
  )
}

/*
 * Maps CaltaVanDetailsQuery.PinWarning to and from JSON, with two required strings, highlightLink
 * and label. fromJson collects both by their index in RESPONSE_KEYS and then requires each to be
 * present; toJson writes them back in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object LinkLabelAdapter : Adapter<CaltaVanDetailsQuery.PinWarning> {
    private val RESPONSE_KEYS = listOf("highlightLink", "label")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CaltaVanDetailsQuery.PinWarning {
      var highlightLink: String? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> highlightLink = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A pin warning that lacks either key makes its !! throw NullPointerException, so the whole
      // parse fails rather than producing a warning without text.
      return CaltaVanDetailsQuery.PinWarning(
        highlightLink = highlightLink!!,
        label = label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CaltaVanDetailsQuery.PinWarning
    ) {
      writer.name("highlightLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.highlightLink)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

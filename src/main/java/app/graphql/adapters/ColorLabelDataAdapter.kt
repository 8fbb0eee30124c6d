/*
 * Reads and writes the three required strings of a subscription detail button (bgColor, color and
 * label), using a select-and-assign loop for reading and fixed-order writes for serializing.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionDetailQuery

object ColorLabelDataAdapter : Adapter<SubscriptionDetailQuery.Button> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubscriptionDetailQuery.Button {
    var bgColor: String? = null
    var color: String? = null
    var label: String? = null
    // The loop ends when selectName returns -1 at the end of the object; any key outside
    // RESPONSE_NAMES is skipped rather than stored.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required: an absent key leaves its variable null and the matching !!
    // throws, so a response missing only label still fails the whole read.
    return SubscriptionDetailQuery.Button(
    bgColor = bgColor!!,
    color = color!!,
    label = label!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubscriptionDetailQuery.Button,
  ) {
    writer.name("bgColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  /**
   * Index 0 is bgColor, 1 is color and 2 is label, matching the when branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "bgColor",
    "color",
    "label"
  )
}

/*
 * Converts the keep-subscription button of GetCancelLabelsAndReasonsQuery, made of three required
 * strings named label, color and bgColor, between JSON and KeepSubscriptionButton. fromJson
 * accepts the keys in any order, while toJson emits label, then color, then bgColor.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetCancelLabelsAndReasonsQuery

object LabelColorAdapter2 : Adapter<GetCancelLabelsAndReasonsQuery.KeepSubscriptionButton> {
  /**
   * Branches 0, 1 and 2 in fromJson refer to these positions, so a new key needs a matching branch
   * at its own list position.
   */
  private val RESPONSE_NAMES = listOf("label", "color", "bgColor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCancelLabelsAndReasonsQuery.KeepSubscriptionButton {
    var label: String? = null
    var color: String? = null
    var bgColor: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required. If bgColor never appeared, for example, bgColor!! throws a
    // NullPointerException.
    return GetCancelLabelsAndReasonsQuery.KeepSubscriptionButton(
      label = label!!,
      color = color!!,
      bgColor = bgColor!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCancelLabelsAndReasonsQuery.KeepSubscriptionButton) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)

    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)

    writer.name("bgColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
  }

}

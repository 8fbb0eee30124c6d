/*
 * Maps the color/label Description object of the subscription detail response to and from JSON.
 * fromJson collects both strings by their index in RESPONSE_NAMES, and toJson writes color, then
 * label.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionDetailQuery

object ColorLabelAdapter5 : Adapter<SubscriptionDetailQuery.Description> {
  private val RESPONSE_NAMES = listOf("color", "label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDetailQuery.Description {
    var _color: String? = null
    var _label: String? = null
    // Keys may arrive in any order, because the loop keeps reading until selectName yields no
    // listed index; {"label":"b","color":"a"} still sets both fields.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both strings are required, so a missing color or label makes its !! throw
    // NullPointerException.
    return SubscriptionDetailQuery.Description(
      color = _color!!,
      label = _label!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDetailQuery.Description) {
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}

/*
 * Converts ManageSubscriptionQuery.BottomDesc to and from a JSON object with string keys color and
 * label. Keys are read in any order and written in RESPONSE_NAMES order, without the enclosing
 * braces.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery

object ColorLabelAdapter7 : Adapter<ManageSubscriptionQuery.BottomDesc> {
  private val RESPONSE_NAMES: List<String> = listOf("color", "label")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ManageSubscriptionQuery.BottomDesc {
    var color: String? = null
    var label: String? = null
    while (true) {
      // selectName returns the index of the next key found in RESPONSE_NAMES, skipping other keys,
      // and -1 once the object is exhausted. A repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> color = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // Both fields are required: if either key never appeared, its !! throws instead of
          // building a partial BottomDesc.
          return ManageSubscriptionQuery.BottomDesc(
              color = color!!,
              label = label!!
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManageSubscriptionQuery.BottomDesc,
  ) {
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.color)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.label)
  }
}

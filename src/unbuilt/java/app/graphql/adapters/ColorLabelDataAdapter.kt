package app.graphql.adapters

import app.graphql.SubscriptionDetailQuery
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for a button with background colour, text colour and label, all required strings.
 */
object ColorLabelDataAdapter : Adapter3<SubscriptionDetailQuery.Button2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubscriptionDetailQuery.Button2 {
    var bgColor: String? = null
    var color: String? = null
    var label: String? = null
    while (true) {
      // Branch indices follow RESPONSE_NAMES order: 0 bgColor, 1 color, 2 label.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> bgColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> color = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing field throws here; StringAdapter also rejects an explicit null.
    return SubscriptionDetailQuery.Button2(
    bgColor = bgColor!!,
    color = color!!,
    label = label!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubscriptionDetailQuery.Button2,
  ) {
    writer.name("bgColor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
    writer.name("color")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("label")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "bgColor",
    "color",
    "label"
  )
}

package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.ManageSubscriptionQuery
import json.JsonReader
import json.JsonWriter

/**
 * Note needs both color and label; both are kept as plain strings.
 */
object ColorLabelAdapter13 : Adapter3<ManageSubscriptionQuery.Note> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ManageSubscriptionQuery.Note {
    var _color: String? = null
    var _label: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _color = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A Note missing either key throws instead of being built.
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
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.color)

    writer.name("label")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  /**
   * Index 0 is color and 1 is label, matching fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "color",
    "label"
  )
}

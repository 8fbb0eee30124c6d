package app.graphql.adapters

import app.graphql.SubscriptionDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for Description, where both color and label are required strings.
 */
object ColorLabelAdapter5 : Adapter<SubscriptionDetailQuery.Description> {
  private val RESPONSE_NAMES = listOf("color", "label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDetailQuery.Description {
    var _color: String? = null
    var _label: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> _color = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either field missing throws a NullPointerException.
    return SubscriptionDetailQuery.Description(
      color = _color!!,
      label = _label!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDetailQuery.Description) {
    writer.Y("color")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.Y("label")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}

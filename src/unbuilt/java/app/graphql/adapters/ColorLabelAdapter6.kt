package app.graphql.adapters

import app.graphql.SubscriptionDetailQuery.Name
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * All three fields are required. A JSON null fails inside StringAdapter.
 */
object ColorLabelAdapter6 : Adapter<Name> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "color",
    "label",
    "labelEn"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
    var color: String? = null
    var label: String? = null
    var labelEn: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> color = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> labelEn = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return Name(
          color = color!!,
          label = label!!,
          labelEn = labelEn!!
        )
      }
    }
  }

  /**
   * The keys are written in a fixed order of color, label, labelEn.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Name
  ) {
    writer.name("color")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("label")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("labelEn")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.labelEn)
  }
}

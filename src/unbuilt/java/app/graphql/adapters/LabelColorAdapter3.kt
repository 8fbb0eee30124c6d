package app.graphql.adapters

import app.graphql.CancelReasonQuery

/**
 * SubHeader needs both labelColor and label.
 */
object LabelColorAdapter3 : Adapter<CancelReasonQuery.SubHeader> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.SubHeader {
      var labelColor: String? = null
      var label: String? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // StringAdapter rejects JSON null, so a null labelColor or label fails while reading,
          // not at construction.
          0 -> labelColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A key absent from the response leaves its variable null and the !! throws.
      return CancelReasonQuery.SubHeader(
        labelColor = labelColor!!,
        label = label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.SubHeader) {
      writer.name("labelColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.labelColor)

      writer.name("label")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    private val NAMES: List<String> = listOf("labelColor", "label")
  }

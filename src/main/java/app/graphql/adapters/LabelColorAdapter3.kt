/*
 * Converts the sub-header of CancelReasonQuery between JSON and CancelReasonQuery.SubHeader, a
 * pair of required strings for a label and its colour. fromJson stores each field as it finds it
 * and builds the object when the reader reaches the end; toJson writes labelColor first, then
 * label.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.CancelReasonQuery

object LabelColorAdapter3 : Adapter<CancelReasonQuery.SubHeader> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.SubHeader {
      var labelColor: String? = null
      var label: String? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // Index 0 is labelColor, not label, following the order of NAMES.
          0 -> labelColor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either field is missing from the JSON, its local stays null and the !! then throws.
      return CancelReasonQuery.SubHeader(
        labelColor = labelColor!!,
        label = label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.SubHeader) {
      writer.name("labelColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.labelColor)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    private val NAMES: List<String> = listOf("labelColor", "label")
  }

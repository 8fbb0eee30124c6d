/*
 * Converts the system feedback object of BuyerOrderDetailQuery between JSON and SystemFeedback,
 * which holds six optional strings: three colours, an instruction, its type and a title. fromJson
 * fills one local per field in whatever order the JSON lists them, and toJson writes all six in
 * NAMES order.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.BuyerOrderDetailQuery

object InstructionStyleAdapter : Adapter<BuyerOrderDetailQuery.SystemFeedback> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.SystemFeedback {
      var bgColor: String? = null
      var borderColor: String? = null
      var instruction: String? = null
      var instructionType: String? = null
      var textColor: String? = null
      var title: String? = null

      while (true) {
        // Branch indices 0 to 5 follow the positions in NAMES, so the list and these branches must
        // change together.
        when (reader.selectName(NAMES)) {
          0 -> bgColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> borderColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> instruction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> instructionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // None of the six fields is required: a field absent from the JSON stays null, and an empty
      // object still produces a SystemFeedback with every property null.
      return BuyerOrderDetailQuery.SystemFeedback(
        bgColor = bgColor,
        borderColor = borderColor,
        instruction = instruction,
        instructionType = instructionType,
        textColor = textColor,
        title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.SystemFeedback) {
      writer.name("bgColor")
      // Every key is written even when its value is null, so the output always carries all six
      // names.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bgColor)

      writer.name("borderColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.borderColor)

      writer.name("instruction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instruction)

      writer.name("instructionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instructionType)

      writer.name("textColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    private val NAMES: List<String> = listOf("bgColor", "borderColor", "instruction", "instructionType", "textColor", "title")
  }

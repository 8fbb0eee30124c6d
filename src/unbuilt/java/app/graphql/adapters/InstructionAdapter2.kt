package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

/**
 * Reads and writes the wrong-PIN labels: six required fields, including a nested hint and a list
 * of highlight strings.
 */
object InstructionAdapter2 : Adapter<CaltaVanDetailsQuery.WrongPinCodeLabels> {
  private val RESPONSE_NAMES: List<String> = listOf("confirmationBtn", "hint", "instruction",
      "instructionHighlight", "instructionHighlightColor", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.WrongPinCodeLabels {
    var _confirmationBtn: String? = null
    var _hint: CaltaVanDetailsQuery.Hint? = null
    var _instruction: String? = null
    var _instructionHighlight: List<String>? = null
    var _instructionHighlightColor: String? = null
    var _title: String? = null
    while(true) {
      // Branch indices follow RESPONSE_NAMES, for example 3 is instructionHighlight and 4 is
      // instructionHighlightColor.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _confirmationBtn = StringAdapter.fromJson(reader, customScalarAdapters)
        // The hint is a non-null nested object read by InstructionAdapter4.
        1 -> _hint = InstructionAdapter4.obj().fromJson(reader, customScalarAdapters)
        2 -> _instruction = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each highlight element is a non-null string; a null element fails inside StringAdapter.
        3 -> _instructionHighlight = StringAdapter.list().fromJson(reader, customScalarAdapters)
        4 -> _instructionHighlightColor = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required, so a response missing any of the six keys throws
    // NullPointerException here.
    return CaltaVanDetailsQuery.WrongPinCodeLabels(
      confirmationBtn = _confirmationBtn!!,
      hint = _hint!!,
      instruction = _instruction!!,
      instructionHighlight = _instructionHighlight!!,
      instructionHighlightColor = _instructionHighlightColor!!,
      title = _title!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CaltaVanDetailsQuery.WrongPinCodeLabels
  ) {
    writer.name("confirmationBtn")
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmationBtn)
    writer.name("hint")
    InstructionAdapter4.obj().toJson(writer, customScalarAdapters, value.hint)
    writer.name("instruction")
    StringAdapter.toJson(writer, customScalarAdapters, value.instruction)
    writer.name("instructionHighlight")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.instructionHighlight)
    writer.name("instructionHighlightColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.instructionHighlightColor)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}

/*
 * Converts the pickup instruction of ViewCourierAssignmentMutation between JSON and
 * PickupInstruction, which holds a single optional string. Reading loops until the object ends,
 * and writing always emits the "instruction" key.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.ViewCourierAssignmentMutation

object InstructionAdapter3 : Adapter<ViewCourierAssignmentMutation.PickupInstruction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.PickupInstruction {
      var instruction: String? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> instruction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The field is nullable and has no !!, so an empty JSON object yields a PickupInstruction
      // whose instruction is null.
      return ViewCourierAssignmentMutation.PickupInstruction(
        instruction = instruction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.PickupInstruction) {
      writer.name("instruction")
      // A null instruction is written as JSON null, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instruction)
    }

    private val NAMES: List<String> = listOf("instruction")
  }

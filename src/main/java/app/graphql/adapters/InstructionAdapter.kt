/*
 * Reads and writes the instruction field of DispatcherOrderDetailsQuery.PickupInstruction, working
 * inside an object whose braces the caller handles.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery
import java.io.IOException

object InstructionAdapter : Adapter<DispatcherOrderDetailsQuery.PickupInstruction> {
  private val RESPONSE_KEYS = listOf("instruction")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DispatcherOrderDetailsQuery.PickupInstruction {
    var instruction: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // NullableStringAdapter accepts a JSON null. An absent key also leaves instruction null,
        // so both cases end the same way.
        0 -> instruction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no !! here, so the result is built even from an empty object: {} gives
    // PickupInstruction(instruction = null).
    return DispatcherOrderDetailsQuery.PickupInstruction(instruction = instruction)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DispatcherOrderDetailsQuery.PickupInstruction) {
    writer.name("instruction")
    // A null instruction is written as an explicit JSON null, so {} read in comes back out as
    // {"instruction": null}.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.instruction)
  }
}

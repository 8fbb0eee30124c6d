package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object ImageInstructionAdapter : Adapter<CaltaVanDetailsQuery.DropoffInstruction> {
  private val RESPONSE_NAMES = listOf("images", "instruction")

  /**
   * Both fields are optional; an absent or null images array gives null, not an empty list.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.DropoffInstruction {
    var images: List<CaltaVanDetailsQuery.Image1>? = null
    var instruction: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element is read as an object by PhotoAdapter, so a null entry inside the array is
        // not accepted by this adapter chain.
        0 -> images = Adapters.nullable(Adapters.list(Adapters.obj(PhotoAdapter))).fromJson(reader, customScalarAdapters)
        1 -> instruction = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CaltaVanDetailsQuery.DropoffInstruction(
      images = images,
      instruction = instruction
    )
  }

  /**
   * The write uses the same nullable list wrapper as the read, so null images round-trip as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.DropoffInstruction) {
    writer.name("images")
    Adapters.nullable(Adapters.list(Adapters.obj(PhotoAdapter))).toJson(writer, customScalarAdapters, value.images)
    writer.name("instruction")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.instruction)
  }
}

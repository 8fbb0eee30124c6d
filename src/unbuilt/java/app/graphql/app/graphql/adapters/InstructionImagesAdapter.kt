package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.CaltaVanDetailsQuery
import json.JsonReader
import json.JsonWriter

/**
 * Both fields of PickupInstruction are optional, so an empty object parses to nulls.
 */
object InstructionImagesAdapter : Adapter3<CaltaVanDetailsQuery.PickupInstruction> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CaltaVanDetailsQuery.PickupInstruction {
    var _instruction: String? = null
    var _images: List<CaltaVanDetailsQuery.Photo>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _instruction = Adapters.textAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but each element must be a non-null Photo.
        1 -> _images = Adapters.nullable(Adapters.list(Adapters.notNull(PhotoAdapter2))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No `!!` here: either key may be absent.
    return CaltaVanDetailsQuery.PickupInstruction(
      instruction = _instruction,
      images = _images
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CaltaVanDetailsQuery.PickupInstruction
  ) {
    writer.name("instruction")
    Adapters.textAdapter.toJson(writer, customScalarAdapters, value.instruction)

    writer.name("images")
    Adapters.nullable(Adapters.list(Adapters.notNull(PhotoAdapter2))).toJson(writer, customScalarAdapters, value.images)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "instruction",
    "images"
  )
}

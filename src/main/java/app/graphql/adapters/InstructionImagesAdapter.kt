/*
 * Converts CaltaVanDetailsQuery.PickupInstruction between JSON and its model. instruction is a
 * nullable string, and images is a nullable list of CaptionedImage objects that PhotoAdapter2
 * parses one element at a time. fromJson gathers both keys by the index selectName returns and
 * builds the model with no non-null checks. toJson writes both keys back, with explicit nulls
 * where values are missing.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

/**
 * Both fields of PickupInstruction are optional, so an empty object parses to nulls.
 */
object InstructionImagesAdapter : Adapter<CaltaVanDetailsQuery.PickupInstruction> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CaltaVanDetailsQuery.PickupInstruction {
    var _instruction: String? = null
    var _images: List<CaltaVanDetailsQuery.CaptionedImage>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter turns a JSON null into null, so an explicit null and a missing key
        // give the same result.
        0 -> _instruction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but each element must be a non-null CaptionedImage.
        1 -> _images = PhotoAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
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
    // A null instruction is written as JSON null, so the instruction key is always present in the
    // output.
    writer.name("instruction")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.instruction)

    writer.name("images")
    // The wrappers apply from the inside out: obj() handles one CaptionedImage object, list()
    // repeats that for each array element, and nullable() on the outside writes a null images as
    // JSON null.
    PhotoAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "instruction",
    "images"
  )
}

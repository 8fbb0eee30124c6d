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

object ImageInstructionAdapter : Adapter<CaltaVanDetailsQuery.DropoffInstruction> {
  private val RESPONSE_NAMES = listOf("images", "instruction")

  /**
   * Both fields are optional; an absent or null images array gives null, not an empty list.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.DropoffInstruction {
    var images: List<CaltaVanDetailsQuery.CaptionedPhoto>? = null
    var instruction: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element is read as an object by PhotoAdapter, so a null entry inside the array is
        // not accepted by this adapter chain.
        0 -> images = PhotoAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> instruction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
    PhotoAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
    writer.name("instruction")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.instruction)
  }
}

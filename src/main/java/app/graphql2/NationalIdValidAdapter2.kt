/*
 * Converts the preconditions object of NafathAuthModel between JSON and
 * NafathAuthModel.Preconditions. The object carries the single boolean nationalIdValid, which is
 * read and written with Apollo's BooleanAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object NationalIdValidAdapter2: Adapter<NafathAuthModel.Preconditions> {
  private val RESPONSE_NAMES = listOf("nationalIdValid")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): NafathAuthModel.Preconditions {
    var nationalIdValid: Boolean? = null
    // The loop ends once selectName returns -1. If the key is repeated, the last value read is
    // kept.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
       0 -> nationalIdValid = BooleanAdapter.fromJson(reader,
          customScalarAdapters)
        else -> break
      }
    }
    // A missing nationalIdValid throws NullPointerException here instead of defaulting to false.
    return NafathAuthModel.Preconditions(
      nationalIdValid = nationalIdValid!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NafathAuthModel.Preconditions,
  ) {
    writer.name("nationalIdValid")
    BooleanAdapter.toJson(writer, customScalarAdapters,
        value.nationalIdValid)
  }
}

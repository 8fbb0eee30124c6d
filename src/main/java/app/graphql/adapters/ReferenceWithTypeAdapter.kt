/*
 * Reads the flags of a shift days response in two passes over one JSON object. The first pass
 * reads __typename; then, after a rewind, FlagsModelAdapter reads the fragment fields into
 * flagsModel.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ShiftDaysQuery.Flags
import app.graphql2.FlagsModelAdapter

object ReferenceWithTypeAdapter : Adapter<Flags> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Flags {
    var typename: String? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // The fragment is read from the same object, so start over
    reader.rewind()
    // The fragment adapter sees the object from its first field, so fields that the first pass
    // skipped are still available to it.
    val flagsModel = FlagsModelAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required. If it was missing, the !! throws NullPointerException after the
    // fragment has already been read.
    return Flags(
      __typename = typename!!,
      flagsModel = flagsModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Flags) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FlagsModelAdapter.toJson(writer, customScalarAdapters, value.flagsModel)
  }
}

/*
 * Reads the flags object of DradeLinGetBookedShiftsQuery in two passes over the same JSON. The
 * first pass reads its __typename; then, after a rewind, FlagsModelAdapter reads the remaining
 * fields, and the two results are paired.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql2.FlagsModelAdapter

object TypedValueAdapter : Adapter<DradeLinGetBookedShiftsQuery.Flags> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : DradeLinGetBookedShiftsQuery.Flags {
    var __typename: String? = null
    while (true) {
      // The loop ends once the object holds no more __typename.
      when (reader.selectName(RESPONSE_NAMES)) {
        // __typename is read as a required plain string.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // selectName has read the whole object by now; rewinding lets FlagsModelAdapter read its fields
    // from the same object.
    reader.rewind()
    // FlagsModelAdapter is called for every object, whatever __typename holds, and its result
    // becomes flagsModel.
    val flagsModel = FlagsModelAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! throws NullPointerException when the key was missing, after FlagsModelAdapter
    // has already run.
    return DradeLinGetBookedShiftsQuery.Flags(
      __typename = __typename!!, 
      flagsModel = flagsModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookedShiftsQuery.Flags) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // FlagsModelAdapter writes its fields into the same object right after __typename, mirroring
    // the single object that fromJson reads twice.
    FlagsModelAdapter.toJson(writer, customScalarAdapters, value.flagsModel)
  }
}

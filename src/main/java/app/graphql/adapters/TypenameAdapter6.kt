/*
 * Reads CurrentInterestShiftQuery.Flags in two passes over one JSON object. The first pass
 * collects __typename; then the reader rewinds and FlagsModelAdapter parses the same object into
 * the FlagsModel fragment. Writing reverses this, emitting __typename followed by the fragment's
 * own fields into the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CurrentInterestShiftQuery
import app.graphql2.FlagsModel
import app.graphql2.FlagsModelAdapter

object TypenameAdapter6 : Adapter<CurrentInterestShiftQuery.Flags> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CurrentInterestShiftQuery.Flags {
    var typename: String? = null
    while (true) {
      // Every key other than __typename is skipped in this pass; those values are read by
      // FlagsModelAdapter after the rewind.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // the fragment adapter reads the same object again from its start
    reader.rewind()
    val flagsModel: FlagsModel = FlagsModelAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
    // __typename is required, and its !! throws only after the fragment has already been parsed.
    return CurrentInterestShiftQuery.Flags(
        __typename = typename!!,
        flagsModel = flagsModel
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentInterestShiftQuery.Flags,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.__typename)
    FlagsModelAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.flagsModel)
  }
}

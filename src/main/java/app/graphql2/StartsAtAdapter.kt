/*
 * Uses the same single-field mapping as BreakStartsAtAdapter but produces
 * CurrentInterestShiftModel. startsAt is read and written through AnyAdapter, so its JSON form
 * stays untyped.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object StartsAtAdapter: Adapter<CurrentInterestShiftModel> {
  private val RESPONSE_NAMES = listOf("startsAt")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CurrentInterestShiftModel {
    var startsAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
       0 -> startsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // startsAt must be present. Without it, the !! throws NullPointerException, so no
    // CurrentInterestShiftModel is ever built without a start value.
    return CurrentInterestShiftModel(
      startsAt = startsAt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentInterestShiftModel,
  ) {
    writer.name("startsAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.startsAt)
  }
}

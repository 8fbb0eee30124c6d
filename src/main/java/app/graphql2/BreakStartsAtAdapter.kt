/*
 * Maps a JSON object holding only startsAt to and from ShiftBasicModel.BreakStart. The value
 * passes through AnyAdapter, so it keeps the plain JSON form it arrived in (string, number, map or
 * list) instead of being parsed into a typed date.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object BreakStartsAtAdapter: Adapter<ShiftBasicModel.BreakStart> {
  private val RESPONSE_NAMES = listOf("startsAt")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ShiftBasicModel.BreakStart {
    var startsAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
       0 -> startsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // startsAt is required; if the key never appeared, the !! throws NullPointerException.
    return ShiftBasicModel.BreakStart(
      startsAt = startsAt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShiftBasicModel.BreakStart,
  ) {
    writer.name("startsAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.startsAt)
  }
}

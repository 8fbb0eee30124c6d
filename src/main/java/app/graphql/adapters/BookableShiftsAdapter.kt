/*
 * Reads and writes the DradeLin object of the bookable-shifts query in two passes. First the four
 * named keys go through their own adapters, then the reader returns to the start of the same
 * object and InterestShiftInfoAdapter reads it whole into shiftBasicModel. toJson mirrors this by
 * appending the fragment's keys to the same object without a key of its own.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookableShiftsQuery

object BookableShiftsAdapter : Adapter<DradeLinGetBookableShiftsQuery.DradeLin> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookableShiftsQuery.DradeLin {
    var _typename: kotlin.String? = null
    var _flags: DradeLinGetBookableShiftsQuery.Flags? = null
    var _breakInfo: DradeLinGetBookableShiftsQuery.BreakInfo? = null
    var _bookableShifts: DradeLinGetBookableShiftsQuery.BookableShifts? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // flags and breakInfo use buffered true.obj() because their adapters rewind; bookableShifts
        // reads straight through.
        1 -> _flags = TypenameAdapter13.obj(true).fromJson(reader, customScalarAdapters)
        2 -> _breakInfo = OrderTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
        3 -> _bookableShifts = NodesResponseAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The fragment adapter reads from the beginning of this object, so the reader must be able to
    // go back there; without the rewind it would start after the last field. Keys shared with the
    // first pass are read twice.
    val shiftBasicModel = app.graphql2.InterestShiftInfoAdapter.fromJson(reader, customScalarAdapters)

    // If any of the four first-pass keys is absent, its !! throws, even though shiftBasicModel has
    // already been parsed.
    return DradeLinGetBookableShiftsQuery.DradeLin(
    __typename = _typename!!,
                        flags = _flags!!,
                        breakInfo = _breakInfo!!,
                        bookableShifts = _bookableShifts!!
                        , shiftBasicModel = shiftBasicModel)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookableShiftsQuery.DradeLin) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("flags")
    TypenameAdapter13.obj(true).toJson(writer, customScalarAdapters, value.flags)
    writer.name("breakInfo")
    OrderTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.breakInfo)
    writer.name("bookableShifts")
    NodesResponseAdapter.obj().toJson(writer, customScalarAdapters, value.bookableShifts)
    app.graphql2.InterestShiftInfoAdapter.toJson(writer, customScalarAdapters, value.shiftBasicModel)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename", "flags", "breakInfo", "bookableShifts")
}

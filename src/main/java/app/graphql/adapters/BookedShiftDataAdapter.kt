/*
 * Converts the DradeLin object of the booked-shift-by-id query. bookedShiftById may be null or
 * missing, while breakInfo is required and goes through obj(true). toJson writes both keys back in
 * that order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinBookedShiftByIdQuery

object BookedShiftDataAdapter : Adapter<DradeLinBookedShiftByIdQuery.DradeLin> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinBookedShiftByIdQuery.DradeLin {
    var _bookedShiftById: DradeLinBookedShiftByIdQuery.BookedShiftById? = null
    var _breakInfo: DradeLinBookedShiftByIdQuery.BreakInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _bookedShiftById = ShiftAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // true.obj() buffers the nested object first, letting TypenameAdapter read it more than
        // once, which a fragment inside it needs.
        1 -> _breakInfo = TypenameAdapter12.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing bookedShiftById simply stays null, but a missing breakInfo makes the !! throw. So
    // {"bookedShiftById":null,"breakInfo":{...}} parses, while {"bookedShiftById":{...}} alone
    // does not.
    return DradeLinBookedShiftByIdQuery.DradeLin(
    bookedShiftById = _bookedShiftById,
                        breakInfo = _breakInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinBookedShiftByIdQuery.DradeLin) {
    writer.name("bookedShiftById")
    ShiftAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.bookedShiftById)
    writer.name("breakInfo")
    // Writing passes true to obj just as reading does, so breakInfo uses the same wrapper in both
    // directions.
    TypenameAdapter12.obj(true).toJson(writer, customScalarAdapters, value.breakInfo)
  }

  private val RESPONSE_NAMES: List<String> = listOf("bookedShiftById", "breakInfo")
}

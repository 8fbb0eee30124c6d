/*
 * Builds the dradeLin object of the booked-shifts query in two passes over one JSON object. The
 * first pass picks out __typename, flags, breakInfo and bookedShifts; after a rewind,
 * InterestShiftInfoAdapter reads the same object again to produce shiftBasicModel. toJson writes
 * the four named fields and then lets InterestShiftInfoAdapter add its own fields to that object
 * without a key of their own.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql2.InterestShiftInfoAdapter

/**
 * Adapter for dradeLin in the booked-shifts query; four named fields come first, then a
 * nested basic model.
 */
object BookingToNodesAdapter : Adapter<DradeLinGetBookedShiftsQuery.DradeLin> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DradeLinGetBookedShiftsQuery.DradeLin {
    var __typename: String? = null
    var flags: DradeLinGetBookedShiftsQuery.Flags? = null
    var breakInfo: DradeLinGetBookedShiftsQuery.BreakInfo? = null
    var bookedShifts: DradeLinGetBookedShiftsQuery.BookedShifts? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // flags and breakInfo are read with obj(true), while bookedShifts uses obj() without the
        // flag; toJson repeats the same choice for each field.
        1 -> flags = TypedValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> breakInfo = TypenameAndValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
        3 -> bookedShifts = NodesAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // selectName has read the whole object by now; rewinding lets InterestShiftInfoAdapter read its
    // fields from the same object.
    reader.rewind()
    val shiftBasicModel = InterestShiftInfoAdapter.fromJson(reader, customScalarAdapters)
    // The four named fields are required and checked with !!, while shiftBasicModel is passed on
    // as InterestShiftInfoAdapter returned it, with no null check here.
    return DradeLinGetBookedShiftsQuery.DradeLin(
    __typename = __typename!!,
    flags = flags!!,
    breakInfo = breakInfo!!,
    bookedShifts = bookedShifts!!,
      shiftBasicModel=shiftBasicModel

    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinGetBookedShiftsQuery.DradeLin,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("flags")
    TypedValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.flags)
    writer.name("breakInfo")
    TypenameAndValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.breakInfo)
    writer.name("bookedShifts")
    NodesAdapter.obj().toJson(writer, customScalarAdapters, value.bookedShifts)
    // No writer.name call comes before this, so InterestShiftInfoAdapter's output lands inside the
    // dradeLin object beside the four named fields, matching how fromJson rereads that same
    // object.
    InterestShiftInfoAdapter.toJson(writer, customScalarAdapters, value.shiftBasicModel)
  }

  /**
   * Only four names are listed. Fields meant for InterestShiftInfoAdapter are absent, so
   * selectName skips them in the first pass and they are picked up after the rewind.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "flags",
    "breakInfo",
    "bookedShifts",

  )
}

package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinCancelShiftMutation

/**
 * Adapter for the dradeLin object of the cancel-shift mutation, which holds a single
 * required cancelShift field.
 */
object CancelShiftDataAdapter : Adapter<DradeLinCancelShiftMutation.DradeLin> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DradeLinCancelShiftMutation.DradeLin {
    var cancelShift: DradeLinCancelShiftMutation.CancelShift? = null
    while (true) {
      // selectName returns the index of the next field in RESPONSE_NAMES, so the branch numbers
      // must follow that list's order.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cancelShift =
          ShiftResponseAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws if the response had no cancelShift field.
    return DradeLinCancelShiftMutation.DradeLin(cancelShift!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinCancelShiftMutation.DradeLin,
  ) {
    writer.name("cancelShift")
    ShiftResponseAdapter.obj().toJson(writer, customScalarAdapters, value.cancelShift)
  }

  private val RESPONSE_NAMES: List<String> = listOf("cancelShift")
}

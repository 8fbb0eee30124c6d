package app.graphql.adapters

import app.graphql.DradeLinCancelShiftMutation
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for the dradeLin object of the cancel-shift mutation, which holds a single
 * required cancelShift field.
 */
object CancelShiftDataAdapter : Adapter3<DradeLinCancelShiftMutation.DradeLin> {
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
          Adapters.obj(ShiftResponseDataAdapter, false).fromJson(reader, customScalarAdapters)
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
    Adapters.obj(ShiftResponseDataAdapter, false).toJson(writer, customScalarAdapters, value.cancelShift)
  }

  private val RESPONSE_NAMES: List<String> = listOf("cancelShift")
}

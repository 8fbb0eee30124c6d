package app.graphql.adapters

import app.graphql.DradeLinStopBreakMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for the data root of the stop-break mutation, with one nullable dradeLin field.
 */
object DradeLinAdapter3 : Adapter<DradeLinStopBreakMutation.Data2> {
  private val RESPONSE_NAMES = listOf("dradeLin")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStopBreakMutation.Data2 {
    var _dradeLin: DradeLinStopBreakMutation.DradeLin? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // Explicit null is accepted. A missing key also leaves the field null, with no exception.
        0 -> _dradeLin = Adapters.nullable(Adapters.obj(StopBreakAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DradeLinStopBreakMutation.Data2(
      dradeLin = _dradeLin
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStopBreakMutation.Data2) {
    writer.Y("dradeLin")
    Adapters.nullable(Adapters.obj(StopBreakAdapter)).toJson(writer, customScalarAdapters, value.dradeLin)
  }
}

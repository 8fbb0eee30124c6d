/*
 * fromJson scans the root object for dradeLin and hands its value to StopBreakAdapter through
 * obj().nullable(). toJson always writes the dradeLin name, emitting a JSON null when the value is
 * null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinStopBreakMutation

/**
 * Adapter for the data root of the stop-break mutation, with one nullable dradeLin field.
 */
object DradeLinAdapter3 : Adapter<DradeLinStopBreakMutation.Data> {
  private val RESPONSE_NAMES = listOf("dradeLin")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStopBreakMutation.Data {
    var _dradeLin: DradeLinStopBreakMutation.DradeLin? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null here leaves _dradeLin null rather than throwing, because nullable() handles
        // the null before StopBreakAdapter is reached.
        0 -> _dradeLin = StopBreakAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! is applied, so an absent field and an explicit null both produce Data(dradeLin =
    // null).
    return DradeLinStopBreakMutation.Data(
      dradeLin = _dradeLin
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStopBreakMutation.Data) {
    writer.name("dradeLin")
    StopBreakAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dradeLin)
  }
}

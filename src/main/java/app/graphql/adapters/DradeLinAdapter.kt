package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinPauseShiftMutation

/**
 * Wraps the pause-shift result; dradeLin may be null, for example when the mutation
 * returned nothing.
 */
object DradeLinAdapter : Adapter<DradeLinPauseShiftMutation.Data2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinPauseShiftMutation.Data2 {
    var _dradeLin: DradeLinPauseShiftMutation.DradeLin? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _dradeLin = StartBreakAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! here, so an empty object parses to Data2 with dradeLin null.
    return DradeLinPauseShiftMutation.Data2(
    dradeLin = _dradeLin
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinPauseShiftMutation.Data2) {
    writer.name("dradeLin")
    StartBreakAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dradeLin)
  }

  private val RESPONSE_NAMES: List<String> = listOf("dradeLin")
}

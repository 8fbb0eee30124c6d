/*
 * Reads and writes ShiftBasicModel by handing its two nested objects to other adapters: breakInfo
 * goes to BreakBudgetAdapter and currentInterestShift goes to ShiftStatusAdapter. Each is wrapped
 * in obj(), and that wrapper opens and closes the nested JSON object, so those adapters only see
 * its fields.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object InterestShiftInfoAdapter: Adapter<ShiftBasicModel> {
  private val RESPONSE_NAMES = listOf("breakInfo",
      "currentInterestShift")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ShiftBasicModel {
    var breakInfo: ShiftBasicModel.BreakInfo? = null
    var currentInterestShift: ShiftBasicModel.InterestShift? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
       0 -> breakInfo = BreakBudgetAdapter.obj().fromJson(reader,
          customScalarAdapters)
       // nullable() lets a JSON null here yield null instead of failing, and the same wrapper
       // writes null back in toJson.
       1 -> currentInterestShift =
          ShiftStatusAdapter.obj().nullable().fromJson(reader,
          customScalarAdapters)
        else -> break
      }
    }
    // Only breakInfo is mandatory; if currentInterestShift is missing, it simply stays null.
    return ShiftBasicModel(
      breakInfo = breakInfo!!, currentInterestShift = currentInterestShift
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShiftBasicModel,
  ) {
    writer.name("breakInfo")
    BreakBudgetAdapter.obj().toJson(writer, customScalarAdapters,
        value.breakInfo)
    writer.name("currentInterestShift")
    ShiftStatusAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.currentInterestShift)
  }
}

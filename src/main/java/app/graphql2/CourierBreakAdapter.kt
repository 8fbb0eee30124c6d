/*
 * Converts BreakInfoModel to and from JSON: a required count of break seconds left and an optional
 * current break session.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object CourierBreakAdapter : Adapter<BreakInfoModel> {
  @Suppress("SpellCheckingInspection")
  private val RESPONSE_NAMES: List<String> = listOf(
      "courierBreakBudgetSecondsLeft", "currentBreakSession")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BreakInfoModel {
    var courierBreakBudgetSecondsLeft: Int? = null
    var currentBreakSession: BreakInfoModel.CurrentBreakSession? = null
    // The label lets break leave the while loop from inside the when.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> courierBreakBudgetSecondsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the session object, so TypenameAdapter can read its fields in any
        // order; nullable() maps JSON null to no session.
        1 -> currentBreakSession = TypenameAdapter.obj(true).nullable().fromJson(
            reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing courierBreakBudgetSecondsLeft key makes !! throw; a missing session key just
    // leaves it null.
    return BreakInfoModel(
        courierBreakBudgetSecondsLeft = courierBreakBudgetSecondsLeft!!,
        currentBreakSession = currentBreakSession)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BreakInfoModel
  ) {
    writer.name("courierBreakBudgetSecondsLeft")
    IntAdapter.toJson(writer, customScalarAdapters, value.courierBreakBudgetSecondsLeft)
    writer.name("currentBreakSession")
    // The write side uses the same obj(true).nullable() chain as fromJson.
    TypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentBreakSession)
  }
}

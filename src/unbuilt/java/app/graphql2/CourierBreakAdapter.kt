package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps BreakInfoModel: a required remaining break budget in seconds and an optional current
 * session.
 */
object CourierBreakAdapter : Adapter<BreakInfoModel> {
  @Suppress("SpellCheckingInspection")
  private val RESPONSE_NAMES: List<String> = listOf(
      "courierBreakBudgetSecondsLeft", "currentBreakSession")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BreakInfoModel {
    var courierBreakBudgetSecondsLeft: Int? = null
    var currentBreakSession: BreakInfoModel.CurrentBreakSession? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> courierBreakBudgetSecondsLeft = Adapters.b.fromJson(reader, customScalarAdapters)
        // Adapters.c is called with TypenameAdapter and true, and the result is wrapped in
        // Adapters.b, so a JSON null gives a null session.
        1 -> currentBreakSession = Adapters.b(Adapters.c(TypenameAdapter, true)).fromJson(
            reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing courierBreakBudgetSecondsLeft throws NullPointerException; currentBreakSession may
    // be absent.
    return BreakInfoModel(
        courierBreakBudgetSecondsLeft = courierBreakBudgetSecondsLeft!!,
        currentBreakSession = currentBreakSession)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BreakInfoModel
  ) {
    writer.Y("courierBreakBudgetSecondsLeft")
    Adapters.b.toJson(writer, customScalarAdapters, value.courierBreakBudgetSecondsLeft)
    writer.Y("currentBreakSession")
    Adapters.b(Adapters.c(TypenameAdapter, true)).toJson(writer, customScalarAdapters,
        value.currentBreakSession)
  }
}

package app.graphql.adapters

import app.graphql.HelpActionQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for the ChangeCourier response object, a set of six required strings. Reading and
 * writing use the same six field names.
 */
object ChangeAnswersAdapter : Adapter<HelpActionQuery.ChangeCourier> {
  /**
   * The order here fixes the index returned by the reader, so the when branches below must use the
   * same positions.
   */
  private val RESPONSE_NAMES = listOf("backToOrder", "changeCourier", "confirmationAnswer", "confirmationQuestion", "noKeepTheCourier", "whyChange")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HelpActionQuery.ChangeCourier {
    var _backToOrder: String? = null
    var _changeCourier: String? = null
    var _confirmationAnswer: String? = null
    var _confirmationQuestion: String? = null
    var _noKeepTheCourier: String? = null
    var _whyChange: String? = null
    // Fields may arrive in any order. Any index outside 0..5 ends the loop; here that means no
    // further known field is left in the object.
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> _backToOrder = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _changeCourier = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _confirmationAnswer = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _confirmationQuestion = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _noKeepTheCourier = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _whyChange = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required, so a missing key fails here with a NullPointerException.
    return HelpActionQuery.ChangeCourier(
      backToOrder = _backToOrder!!,
      changeCourier = _changeCourier!!,
      confirmationAnswer = _confirmationAnswer!!,
      confirmationQuestion = _confirmationQuestion!!,
      noKeepTheCourier = _noKeepTheCourier!!,
      whyChange = _whyChange!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HelpActionQuery.ChangeCourier) {
    writer.Y("backToOrder")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.backToOrder)
    writer.Y("changeCourier")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.changeCourier)
    writer.Y("confirmationAnswer")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.confirmationAnswer)
    writer.Y("confirmationQuestion")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.confirmationQuestion)
    writer.Y("noKeepTheCourier")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.noKeepTheCourier)
    writer.Y("whyChange")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.whyChange)
  }
}

/*
 * Converts the six-string ChangeCourier response object to and from JSON. fromJson walks the
 * object's fields and stores each recognised one in a local chosen by its index in RESPONSE_NAMES,
 * then builds the model once the walk ends. toJson writes the same six names back in a fixed
 * order. All six fields are required, so both directions expect every value to be non-null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HelpActionQuery

object ChangeAnswersAdapter : Adapter<HelpActionQuery.ChangeCourier> {
  /**
   * The order matters: selectName returns a position in this list, and the when branches below map
   * 0 to backToOrder through 5 to whyChange.
   */
  private val RESPONSE_NAMES = listOf("backToOrder", "changeCourier", "confirmationAnswer", "confirmationQuestion", "noKeepTheCourier", "whyChange")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HelpActionQuery.ChangeCourier {
    var _backToOrder: String? = null
    var _changeCourier: String? = null
    var _confirmationAnswer: String? = null
    var _confirmationQuestion: String? = null
    var _noKeepTheCourier: String? = null
    var _whyChange: String? = null
    // The loop exits once selectName returns a value outside 0..5. If a key appears twice, the
    // later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _backToOrder = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _changeCourier = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _confirmationAnswer = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _confirmationQuestion = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _noKeepTheCourier = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _whyChange = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any field that never arrived is still null here, so its !! throws NullPointerException. For
    // example, a response lacking whyChange fails even if the other five fields are present.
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
    writer.name("backToOrder")
    StringAdapter.toJson(writer, customScalarAdapters, value.backToOrder)
    writer.name("changeCourier")
    StringAdapter.toJson(writer, customScalarAdapters, value.changeCourier)
    writer.name("confirmationAnswer")
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmationAnswer)
    writer.name("confirmationQuestion")
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmationQuestion)
    writer.name("noKeepTheCourier")
    StringAdapter.toJson(writer, customScalarAdapters, value.noKeepTheCourier)
    writer.name("whyChange")
    StringAdapter.toJson(writer, customScalarAdapters, value.whyChange)
  }
}

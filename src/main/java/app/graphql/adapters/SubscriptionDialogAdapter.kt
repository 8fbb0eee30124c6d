/*
 * Reads and writes the SubscriptionCancelationLabels model of GetCancelLabelsAndReasonsQuery. The
 * model has six required strings and two required nested button objects: cancelButton via
 * LabelStyleAdapter2 and keepSubscriptionButton via LabelColorAdapter2, each wrapped by obj().
 * fromJson collects every field into a nullable local and builds the model only after the object
 * ends. toJson writes the eight keys in RESPONSE_NAMES order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetCancelLabelsAndReasonsQuery.CancelButton
import app.graphql.GetCancelLabelsAndReasonsQuery.KeepSubscriptionButton
import app.graphql.GetCancelLabelsAndReasonsQuery.SubscriptionCancelationLabels

object SubscriptionDialogAdapter : Adapter<SubscriptionCancelationLabels> {
  /**
   * Each name's position here is the index that selectName returns and that the when in fromJson
   * matches on. Reordering this list without updating the branches would send values to the wrong
   * fields.
   */
  private val RESPONSE_NAMES = listOf("title", "label", "labelTitle", "icon", "questionaryTitle",
      "questionaryLabel", "cancelButton", "keepSubscriptionButton")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubscriptionCancelationLabels {
    var _title: String? = null
    var _label: String? = null
    var _labelTitle: String? = null
    var _icon: String? = null
    var _questionaryTitle: String? = null
    var _questionaryLabel: String? = null
    var _cancelButton: CancelButton? = null
    var _keepSubscriptionButton: KeepSubscriptionButton? = null
    while(true) {
      // Keys may come in any order, and a repeated key overwrites the earlier value. Any result
      // outside 0 to 7 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _labelTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _icon = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _questionaryTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _questionaryLabel = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each button branch hands the whole nested object to its adapter, so the next selectName
        // starts at the following key of this object.
        6 -> _cancelButton = LabelStyleAdapter2.obj().fromJson(reader,
            customScalarAdapters)
        7 -> _keepSubscriptionButton = LabelColorAdapter2.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // All eight fields are required. If icon is absent, for example, _icon is still null here and
    // icon = _icon!! throws NullPointerException, which fails the whole parse.
    return SubscriptionCancelationLabels(
      title = _title!!,
      label = _label!!,
      labelTitle = _labelTitle!!,
      icon = _icon!!,
      questionaryTitle = _questionaryTitle!!,
      questionaryLabel = _questionaryLabel!!,
      cancelButton = _cancelButton!!,
      keepSubscriptionButton = _keepSubscriptionButton!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionCancelationLabels,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("labelTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.labelTitle)
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("questionaryTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.questionaryTitle)
    writer.name("questionaryLabel")
    StringAdapter.toJson(writer, customScalarAdapters, value.questionaryLabel)
    writer.name("cancelButton")
    LabelStyleAdapter2.obj().toJson(writer, customScalarAdapters, value.cancelButton)
    writer.name("keepSubscriptionButton")
    LabelColorAdapter2.obj().toJson(writer, customScalarAdapters,
        value.keepSubscriptionButton)
  }
}

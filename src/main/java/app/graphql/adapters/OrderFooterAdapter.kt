/*
 * Converts the manage subscription section of its query to and from JSON. Each of its five fields
 * maps to a nested object: four go through ColorLabelAdapter variants and detail goes through
 * PaymentStatusAdapter. fromJson accepts the keys in any order and assembles the result once the
 * object ends. toJson writes them back in fieldNames order. Only note may be null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ManageSubscriptionQuery

object OrderFooterAdapter : Adapter<ManageSubscriptionQuery.ManageSubscription> {

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): ManageSubscriptionQuery.ManageSubscription {
    var bottomDesc: ManageSubscriptionQuery.BottomDesc? = null
    var bottomTitle: ManageSubscriptionQuery.BottomTitle? = null
    var makeOrderButton: ManageSubscriptionQuery.MakeOrderButton? = null
    var note: ManageSubscriptionQuery.Note? = null
    var detail: ManageSubscriptionQuery.Detail? = null
    while (true) {
      // Branch n reads the key at fieldNames[n]; "note" is index 3, so reordering the list without
      // the branches would send a key to the wrong adapter.
      when (reader.selectName(OrderFooterAdapter.fieldNames)) {
        // These object adapters carry no nullable(), so unlike note a JSON null here is not turned
        // into null.
        0 -> bottomDesc = ColorLabelAdapter7.obj().fromJson(reader, customScalarAdapters)
        1 -> bottomTitle = ColorLabelAdapter8.obj().fromJson(reader, customScalarAdapters)
        2 -> makeOrderButton = ColorLabelAdapter12.obj().fromJson(reader, customScalarAdapters)
        // Only note has nullable(), so a JSON null leaves it null and the result is still built.
        3 -> note = ColorLabelAdapter13.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> detail = PaymentStatusAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // bottomDesc, bottomTitle, makeOrderButton and detail must all have been read; a missing key
    // makes its !! throw NullPointerException before any object is returned.
    return ManageSubscriptionQuery.ManageSubscription(
        bottomDesc = bottomDesc!!,
        bottomTitle = bottomTitle!!,
        makeOrderButton = makeOrderButton!!,
        note = note,
        detail = detail!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManageSubscriptionQuery.ManageSubscription
  ) {
    writer.name("bottomDesc")
    ColorLabelAdapter7.obj().toJson(writer, customScalarAdapters, value.bottomDesc)
    writer.name("bottomTitle")
    ColorLabelAdapter8.obj().toJson(writer, customScalarAdapters, value.bottomTitle)
    writer.name("makeOrderButton")
    ColorLabelAdapter12.obj().toJson(writer, customScalarAdapters, value.makeOrderButton)
    writer.name("note")
    // A null note is written as JSON null; the other four fields are written without a null check,
    // matching their non-null types.
    ColorLabelAdapter13.obj().nullable().toJson(writer, customScalarAdapters, value.note)
    writer.name("detail")
    PaymentStatusAdapter.obj().toJson(writer, customScalarAdapters, value.detail)
  }

  private val fieldNames = listOf(
      "bottomDesc",
      "bottomTitle",
      "makeOrderButton",
      "note",
      "detail",
  )

}

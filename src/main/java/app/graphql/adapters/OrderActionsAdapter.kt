/*
 * Converts HelpActionQuery's HelpAction between JSON and the model. fromJson collects five keys,
 * of which only back is required. The three nested actions go to CancelOrderFlowAdapter,
 * CourierContactAdapter and ChangeAnswersAdapter, each wrapped so that a null or absent key leaves
 * the field null. toJson writes all five keys in the list's order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HelpActionQuery.CancelOrder
import app.graphql.HelpActionQuery.ChangeCourier
import app.graphql.HelpActionQuery.ContactCourier
import app.graphql.HelpActionQuery.HelpAction

object OrderActionsAdapter : Adapter<HelpAction> {
  /**
   * The index in this list equals the branch number in fromJson: "contactCourier", for example,
   * makes selectName return 3.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "back",
    "support",
    "cancelOrder",
    "contactCourier",
    "changeCourier"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): HelpAction {
    var back: String? = null
    var support: String? = null
    var cancelOrder: CancelOrder? = null
    var contactCourier: ContactCourier? = null
    var changeCourier: ChangeCourier? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // back is read with the non-null StringAdapter and is the only field checked with !! at
        // the end, so a response lacking it throws NullPointerException instead of building a
        // HelpAction.
        0 -> back = StringAdapter.fromJson(reader, customScalarAdapters)
        // support accepts a JSON null, unlike back.
        1 -> support = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() opens and closes the nested object for CancelOrderFlowAdapter, and nullable() maps
        // a JSON null to a null cancelOrder.
        2 -> cancelOrder =
            CancelOrderFlowAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> contactCourier =
            CourierContactAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> changeCourier =
            ChangeAnswersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return HelpAction(
          back = back!!,
          support = support,
          cancelOrder = cancelOrder,
          contactCourier = contactCourier,
          changeCourier = changeCourier
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HelpAction
  ) {
    // value.back goes straight to StringAdapter, which takes a non-null string; the other four
    // keys are written through nullable adapters, so their nulls come out as JSON null.
    writer.name("back")
    StringAdapter.toJson(writer, customScalarAdapters, value.back)
    writer.name("support")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.support)
    writer.name("cancelOrder")
    CancelOrderFlowAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.cancelOrder)
    writer.name("contactCourier")
    CourierContactAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.contactCourier)
    writer.name("changeCourier")
    ChangeAnswersAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.changeCourier)
  }
}

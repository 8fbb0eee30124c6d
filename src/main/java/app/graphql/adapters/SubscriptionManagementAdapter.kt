/*
 * Converts the Data2 model of ManageSubscriptionQuery to and from JSON. It holds four required
 * nested objects, each handled through obj() by its own adapter: subscriptionInvoiceButton by
 * ColorThemeAdapter, subscriptionCancelationLabels by TitleCardAdapter, subscriptionInfo by
 * SubscriptionInfoAdapter and manageSubscription by OrderFooterAdapter. fromJson gathers them in
 * any order, and toJson writes them back in RESPONSE_NAMES order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ManageSubscriptionQuery.Data2
import app.graphql.ManageSubscriptionQuery.ManageSubscription
import app.graphql.ManageSubscriptionQuery.SubscriptionCancelationLabels
import app.graphql.ManageSubscriptionQuery.SubscriptionInfo
import app.graphql.ManageSubscriptionQuery.SubscriptionInvoiceButton

object SubscriptionManagementAdapter : Adapter<Data2> {
  private val RESPONSE_NAMES = listOf("subscriptionInvoiceButton", "subscriptionCancelationLabels",
      "subscriptionInfo", "manageSubscription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
    var _subscriptionInvoiceButton: SubscriptionInvoiceButton? = null
    var _subscriptionCancelationLabels: SubscriptionCancelationLabels? = null
    var _subscriptionInfo: SubscriptionInfo? = null
    var _manageSubscription: ManageSubscription? = null
    while(true) {
      // The index from selectName picks the branch. For example, the key subscriptionInfo returns
      // 2 and goes to SubscriptionInfoAdapter. Any other result breaks out of the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _subscriptionInvoiceButton = ColorThemeAdapter.obj().fromJson(reader,
            customScalarAdapters)
        1 -> _subscriptionCancelationLabels = TitleCardAdapter.obj().fromJson(reader,
            customScalarAdapters)
        2 -> _subscriptionInfo = SubscriptionInfoAdapter.obj().fromJson(reader,
            customScalarAdapters)
        3 -> _manageSubscription = OrderFooterAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // None of the four objects may be missing or null. Arguments are evaluated left to right, so
    // the first null one in this order throws NullPointerException.
    return Data2(
      subscriptionInvoiceButton = _subscriptionInvoiceButton!!,
      subscriptionCancelationLabels = _subscriptionCancelationLabels!!,
      subscriptionInfo = _subscriptionInfo!!,
      manageSubscription = _manageSubscription!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data2,
  ) {
    // Each key name must be written before its adapter writes the nested object that becomes that
    // key's value.
    writer.name("subscriptionInvoiceButton")
    ColorThemeAdapter.obj().toJson(writer, customScalarAdapters,
        value.subscriptionInvoiceButton)
    writer.name("subscriptionCancelationLabels")
    TitleCardAdapter.obj().toJson(writer, customScalarAdapters,
        value.subscriptionCancelationLabels)
    writer.name("subscriptionInfo")
    SubscriptionInfoAdapter.obj().toJson(writer, customScalarAdapters,
        value.subscriptionInfo)
    writer.name("manageSubscription")
    OrderFooterAdapter.obj().toJson(writer, customScalarAdapters,
        value.manageSubscription)
  }
}

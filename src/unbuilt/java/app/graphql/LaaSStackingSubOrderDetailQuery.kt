package app.graphql

import app.graphql.adapters.OrderIdInputAdapter5
import app.graphql.adapters.TypenameAdapter5
import app.graphql2.SubOrderDetailModel
import ha.b_2
import ha.d_2
import ha.h0_2
import ha.q_2
import la.g_2

/**
 * Query for one LaaS sub-order; the only variable is orderId, sent as the GraphQL ID! argument.
 */
data class LaaSStackingSubOrderDetailQuery(
  val orderId: String,
) : h0_2<LaaSStackingSubOrderDetailQuery.Data> {
  /**
   * This hash identifies the DOCUMENT text below, so any edit to that query string needs a
   * matching new id.
   */
  override fun id(): String = "dd2eafc3c4d6b6cd70456094f51e19b9b9b5d33dec2c02514f0452bfb9198404"

  override fun c(): String = DOCUMENT

  override fun name(): String = "LaaSStackingSubOrderDetail"

  override fun a(writer: g_2, customScalarAdapters: q_2)
      {
    OrderIdInputAdapter5.b(writer, customScalarAdapters, this)
  }

  /**
   * The true flag is passed where the other operations use the defaulted overload; keep it unless
   * the response parsing changes too.
   */
  override fun b(): b_2<Data> = d_2.c(TypenameAdapter5, true)

  data class Data(
    val __typename: String,
    val laaSSubOrderDetailApiModel: SubOrderDetailModel,
  ) : h0_2.a_2

  companion object {
    val DOCUMENT: String
      get() =
        "query LaaSStackingSubOrderDetail(${'$'}orderId: ID!) { __typename ...LaaSSubOrderDetailApiModel }  fragment LaaSSubOrderDetailApiModel on Query { order(id: ${'$'}orderId) { id status screenLabels { orderStatus orderDetails { nextAction { label description } } } details { menuOptions { id title } nextAction nextActionEnabled showWhatsAppButton navigationEnabled description isLaas laasOrderDetail { partnerOrderId } buyer { fullName } dropoffAddress dropoffLocation { lat long } pickupConfirmationImages { caption note path } dropoffConfirmationImages { caption note path } stacked { item { id parentOrder { details { stacked { items { nodes { subOrder { id status details { dropoffLocation { lat long } } } } } } } } } } } } }"
  }
}

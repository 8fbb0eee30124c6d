package app.graphql.adapters

import app.graphql.UserSubscriptionInfoQuery

object SubscriptionAdapter2 : ha.b_2<UserSubscriptionInfoQuery.SubscriptionInfo> {
  /**
   * The order of these names fixes the indices matched below, so reordering them without changing
   * the when branches would put values into the wrong variables.
   */
  private val FIELD_NAMES = listOf("hasFreeTrial", "subscriptionDetail", "totalSave", "orderDetails")
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): UserSubscriptionInfoQuery.SubscriptionInfo {
    var hasFreeTrial: Boolean? = null
    var subscriptionDetail: UserSubscriptionInfoQuery.SubscriptionDetail? = null
    var totalSave: UserSubscriptionInfoQuery.TotalSave? = null
    var orderDetails: List<UserSubscriptionInfoQuery.OrderDetail>? = null
    // Fields may arrive in any order; each one is matched by its index in FIELD_NAMES.
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        0 -> hasFreeTrial = ha.d_2.f.a(reader, customScalarAdapters)
        1 -> subscriptionDetail = ha.d_2.d(PlanAdapter, false, 1, null).a(reader, customScalarAdapters)
        2 -> totalSave = ha.d_2.d(PriceLabelAdapter, false, 1, null).a(reader, customScalarAdapters)
        // orderDetails is read as a list of objects; an empty list passes the check below, but a
        // missing list does not.
        3 -> orderDetails = ha.d_2.a(ha.d_2.d(ShopSavingsAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required, so a response missing any of them throws here instead of
    // producing a partly filled object.
    return UserSubscriptionInfoQuery.SubscriptionInfo(
        hasFreeTrial = hasFreeTrial!!,
        subscriptionDetail = subscriptionDetail!!,
        totalSave = totalSave!!,
        orderDetails = orderDetails!!
    )
  }

  /**
   * The writer emits fields in a fixed order, which does not depend on the order they were read
   * in.
   */
  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: UserSubscriptionInfoQuery.SubscriptionInfo) {
    writer.Y("hasFreeTrial")
    ha.d_2.f.b(writer, customScalarAdapters, value.hasFreeTrial)
    writer.Y("subscriptionDetail")
    ha.d_2.d(PlanAdapter, false, 1, null).b(writer, customScalarAdapters, value.subscriptionDetail)
    writer.Y("totalSave")
    ha.d_2.d(PriceLabelAdapter, false, 1, null).b(writer, customScalarAdapters, value.totalSave)
    writer.Y("orderDetails")
    ha.d_2.a(ha.d_2.d(ShopSavingsAdapter, false, 1, null)).b(writer, customScalarAdapters, value.orderDetails)
  }
}

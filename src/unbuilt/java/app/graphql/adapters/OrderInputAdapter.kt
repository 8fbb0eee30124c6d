package app.graphql.adapters

import app.graphql.SubscriptionBannerQuery
import app.graphql.adapter.OrderIdAdapter
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

object OrderInputAdapter : b_2<SubscriptionBannerQuery> {
    /**
     * Reading fails at once, because this adapter only writes variables.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2) = error("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SubscriptionBannerQuery) {
        // Each field is emitted only when it is an f0_2.c_2. Otherwise the key is omitted rather
        // than written as null.
        if (value.type is f0_2.c_2) {
            writer.Y("type")
            // The type value is nullable and is serialised through OrderIdAdapter.
            d_2.e(d_2.b(OrderIdAdapter)).b(writer, customScalarAdapters, value.type)
        }
        if (value.totalCost is f0_2.c_2) {
            writer.Y("totalCost")
            d_2.e(d_2.j).b(writer, customScalarAdapters, value.totalCost)
        }
        if (value.shopId is f0_2.c_2) {
            writer.Y("shopId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.shopId)
        }
    }
}

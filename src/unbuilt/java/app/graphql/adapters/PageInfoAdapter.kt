package app.graphql.adapters

import app.graphql.ServiceReviewsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object PageInfoAdapter : b_2<ServiceReviewsQuery.PageInfo> {
    /**
     * Positions 0 and 1 here match the branches in a().
     */
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun a(reader: f_2, customScalarAdapters: q_2): ServiceReviewsQuery.PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> endCursor = d_2.i.a(reader, customScalarAdapters)
                1 -> hasNextPage = d_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ServiceReviewsQuery.PageInfo(
          endCursor = endCursor,
          hasNextPage = hasNextPage!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: ServiceReviewsQuery.PageInfo) {
        writer.Y("endCursor")
        d_2.i.b(writer, customScalarAdapters, value.endCursor)
        writer.Y("hasNextPage")
        d_2.f.b(writer, customScalarAdapters, value.hasNextPage)
    }
}

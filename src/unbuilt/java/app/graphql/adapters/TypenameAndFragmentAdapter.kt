package app.graphql.adapters

import app.graphql2.PageInfoAdapter
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.SupportComplaintsQuery

object TypenameAndFragmentAdapter : b_2<SupportComplaintsQuery.PageInfo1> {
    override fun a(reader: f_2, customScalarAdapters: q_2): SupportComplaintsQuery.PageInfo1 {
        var __typename: String? = null
        while (true) {
            // Only __typename is consumed by this loop; fields it does not recognise end the loop.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.L()
        // The fragment adapter parses the whole object again after the rewind, so both values come
        // from one JSON object.
        val pageInfoModel = PageInfoAdapter.a(reader, customScalarAdapters)

        return SupportComplaintsQuery.PageInfo1(
                typename = __typename!!,
                pageInfoModel = pageInfoModel
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SupportComplaintsQuery.PageInfo1) {
        writer.Y("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)

        // The fragment's fields follow __typename in the same object, with no separate key.
        PageInfoAdapter.b(writer, customScalarAdapters, value.pageInfoModel)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}

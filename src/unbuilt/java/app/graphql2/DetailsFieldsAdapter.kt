package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes an Order2 as a JSON-like object with keys "id" and "details"; "details" may be
 * absent or null.
 */
object DetailsFieldsAdapter : b_2<SupportComplaintModel.Order2> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "details")

    override fun a(reader: f_2, customScalarAdapters: q_2): SupportComplaintModel.Order2 {
        var id: String? = null
        var details: SupportComplaintModel.Details? = null

        loop@ while(true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> details = d_2.b(d_2.c(ShopLaasAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response with no "id" key throws here rather than building a partial Order2.
        return SupportComplaintModel.Order2(
                id = id!!,
                details = details
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SupportComplaintModel.Order2) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.Y("details")
        d_2.b(d_2.c(ShopLaasAdapter)).b(writer, customScalarAdapters, value.details)
    }
}

package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Wraps a single required "name" string for a complaint reason.
 */
object NameAdapter : b_2<SupportComplaintModel.OrderComplaintReason> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun a(reader: f_2, customScalarAdapters: q_2): SupportComplaintModel.OrderComplaintReason {
        var name: String? = null

        loop@ while(true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> name = d_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if "name" was absent, since the reason needs a name.
        return SupportComplaintModel.OrderComplaintReason(
                name = name!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SupportComplaintModel.OrderComplaintReason) {
        writer.Y("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
    }
}

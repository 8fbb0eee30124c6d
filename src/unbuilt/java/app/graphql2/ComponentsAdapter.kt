package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the promotional components list; the list and its elements may be null.
 */
object ComponentsAdapter : b_2<PromotionalComponentsResponse> {
    private val FIELD_NAMES = listOf("components")

    override fun a(reader: f_2, customScalarAdapters: q_2): PromotionalComponentsResponse {
        var components: List<*>? = null
        // If the field repeats, the last value read wins; a missing field leaves components null.
        while (reader.a3(FIELD_NAMES) == 0) {
            components = d_2.b(d_2.a(d_2.c(ComponentAdapter, true))).a(reader, customScalarAdapters)
        }
        return PromotionalComponentsResponse(components)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: PromotionalComponentsResponse) {
        writer.Y("components")
        d_2.b(d_2.a(d_2.c(ComponentAdapter, true))).b(writer, customScalarAdapters, value.components)
    }
}

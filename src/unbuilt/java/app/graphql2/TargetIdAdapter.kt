package app.graphql2

import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object TargetIdAdapter : ha.b_2<PromotionalComponentFields.Params> {

    private val FIELD_NAMES = listOf("targetId")

    /**
     * Unlike the coordinate adapters, an absent targetId is allowed and yields null rather than
     * throwing.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2): PromotionalComponentFields.Params {
        var targetId:List<String>? = null
        loop@while (true) {
            when (reader.a3(FIELD_NAMES)) {
                0 -> {
                    // Nullable list of nullable-wrapped strings is read the same way it is written
                    // below, so the wrapping must stay symmetric.
                    targetId = d_2.b(
                        d_2.a(d_2.a)
                    ).a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }
        return PromotionalComponentFields.Params(
            targetId = targetId
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: PromotionalComponentFields.Params) {
        writer.Y("targetId")
        d_2.b(d_2.a(d_2.a)).b(writer, customScalarAdapters, value.targetId)
    }
}

package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object InstructionAdapter4 : b_2<CaltaVanDetailsQuery.Hint2> {
    /**
     * Key order fixes the branch numbers in the read loop.
     */
    private val RESPONSE_KEYS = listOf("header", "image", "instruction")

    override fun a(reader: f_2, customScalarAdapters: q_2): CaltaVanDetailsQuery.Hint2 {
        var header: String? = null
        var image: String? = null
        var instruction: CaltaVanDetailsQuery.HighlightedInstruction? = null
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                0 -> header = d_2.a.a(reader, customScalarAdapters)
                1 -> image = d_2.a.a(reader, customScalarAdapters)
                // The nested instruction is parsed by HighlightLabelAdapter2; the write side uses
                // the same call so the object round-trips.
                2 -> instruction = d_2.d(HighlightLabelAdapter2, false, 1, null).a(reader, customScalarAdapters)
                else -> return CaltaVanDetailsQuery.Hint2(header!!, image!!, instruction!!)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CaltaVanDetailsQuery.Hint2) {
        writer.Y("header")
        d_2.a.b(writer, customScalarAdapters, value.header)
        writer.Y("image")
        d_2.a.b(writer, customScalarAdapters, value.image)
        writer.Y("instruction")
        d_2.d(HighlightLabelAdapter2, false, 1, null).b(writer, customScalarAdapters, value.instruction)
    }
}

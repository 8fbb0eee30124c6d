package app.graphql.adapters

import app.graphql.NafathRequestCodeMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Wraps the single required nafathRequestCode field, decoded with NafathAuthenticationAdapter.
 */
object NafathRequestCodeAdapter: b_2<NafathRequestCodeMutation.Data2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): NafathRequestCodeMutation.Data2 {
        var _nafathRequestCode: NafathRequestCodeMutation.NafathRequestCode? = null
        while (true) {
            // Index 0 is the only name in RESPONSE_NAMES; any other key ends the read loop.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _nafathRequestCode = d_2.d(NafathAuthenticationAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if nafathRequestCode did not appear in the response.
        return NafathRequestCodeMutation.Data2(
            nafathRequestCode = _nafathRequestCode!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: NafathRequestCodeMutation.Data2) {
        writer.Y("nafathRequestCode")
        d_2.d(NafathAuthenticationAdapter).b(writer, customScalarAdapters, value.nafathRequestCode)
    }

    private val RESPONSE_NAMES = listOf("nafathRequestCode")
}
